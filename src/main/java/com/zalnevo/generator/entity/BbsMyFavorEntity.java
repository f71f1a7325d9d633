package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "BBS_MY_FAVOR_ENTITY" (fields as its callers use them).
 */
public class BbsMyFavorEntity {

    private Long autoId;

    public BbsMyFavorEntity() {
    }

    public BbsMyFavorEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

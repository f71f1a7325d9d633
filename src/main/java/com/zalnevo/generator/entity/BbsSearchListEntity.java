package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "BBS_SEARCH_LIST_ENTITY" (fields as its callers use them).
 */
public class BbsSearchListEntity {

    private Long autoId;

    public BbsSearchListEntity() {
    }

    public BbsSearchListEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

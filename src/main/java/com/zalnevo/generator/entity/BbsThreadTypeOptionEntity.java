package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "BBS_THREAD_TYPE_OPTION_ENTITY" (fields as its callers use them).
 */
public class BbsThreadTypeOptionEntity {

    private Long autoId;

    public BbsThreadTypeOptionEntity() {
    }

    public BbsThreadTypeOptionEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

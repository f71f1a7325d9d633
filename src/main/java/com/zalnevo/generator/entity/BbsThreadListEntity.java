package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "BBS_THREAD_LIST_ENTITY" (fields as its callers use them).
 */
public class BbsThreadListEntity {

    private Long autoId;

    public BbsThreadListEntity() {
    }

    public BbsThreadListEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

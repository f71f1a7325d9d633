package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "BBS_JOB_INFO_THREAD_TYPE_OPTION_ENTITY" (fields as its callers use them).
 */
public class BbsJobInfoThreadTypeOptionEntity {

    private Long autoId;

    public BbsJobInfoThreadTypeOptionEntity() {
    }

    public BbsJobInfoThreadTypeOptionEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

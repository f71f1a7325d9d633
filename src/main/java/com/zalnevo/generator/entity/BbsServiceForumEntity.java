package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "BBS_SERVICE_FORUM_ENTITY" (fields as its callers use them).
 */
public class BbsServiceForumEntity {

    private Long autoId;

    public BbsServiceForumEntity() {
    }

    public BbsServiceForumEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

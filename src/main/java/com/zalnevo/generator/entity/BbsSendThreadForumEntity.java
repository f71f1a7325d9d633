package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "BBS_SEND_THREAD_FORUM_ENTITY" (fields as its callers use them).
 */
public class BbsSendThreadForumEntity {

    private Long autoId;

    public BbsSendThreadForumEntity() {
    }

    public BbsSendThreadForumEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

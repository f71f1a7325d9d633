package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "BBS_BROWSER_THREAD_FORUM_ENTITY" (fields as its callers use them).
 */
public class BbsBrowserThreadForumEntity {

    private Long autoId;

    public BbsBrowserThreadForumEntity() {
    }

    public BbsBrowserThreadForumEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

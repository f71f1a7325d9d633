package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "BBS_USER_COMMENT_ENTITY" (fields as its callers use them).
 */
public class BbsUserCommentEntity {

    private Long autoId;

    public BbsUserCommentEntity() {
    }

    public BbsUserCommentEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

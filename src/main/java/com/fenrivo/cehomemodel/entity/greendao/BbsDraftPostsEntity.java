package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "BBS_DRAFT_POSTS_ENTITY" (fields as its callers use them).
 */
public class BbsDraftPostsEntity {

    private Long autoId;

    public BbsDraftPostsEntity() {
    }

    public BbsDraftPostsEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

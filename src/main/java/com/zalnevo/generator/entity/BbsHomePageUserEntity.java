package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "BBS_HOME_PAGE_USER_ENTITY" (fields as its callers use them).
 */
public class BbsHomePageUserEntity {

    private Long autoId;

    public BbsHomePageUserEntity() {
    }

    public BbsHomePageUserEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

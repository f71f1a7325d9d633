package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "BBS_REPLAY_ME_ENTITY" (fields as its callers use them).
 */
public class BbsReplayMeEntity {

    private Long autoId;

    public BbsReplayMeEntity() {
    }

    public BbsReplayMeEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

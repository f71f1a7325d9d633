package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "BBS_SEARCH_FENRIVO_FRIEND_HISTORY_ENTITY" (fields as its callers use them).
 */
public class BbsSearchFenrivoFriendHistoryEntity {

    private Long autoId;

    public BbsSearchFenrivoFriendHistoryEntity() {
    }

    public BbsSearchFenrivoFriendHistoryEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

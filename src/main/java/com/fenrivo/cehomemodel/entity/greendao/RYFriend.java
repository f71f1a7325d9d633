package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "RYFRIEND" (fields as its callers use them).
 */
public class RYFriend {

    private Long autoId;

    public RYFriend() {
    }

    public RYFriend(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

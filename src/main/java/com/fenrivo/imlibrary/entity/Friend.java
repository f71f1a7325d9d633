/*
 * A plain holder for a chat partner's id, nickname and avatar URI as strings; the accessors do no
 * checks, and all three start as null.
 */
package com.fenrivo.imlibrary.entity;

/**
 * 聊天对方的用户信息：id、昵称和头像地址。
 */
public class Friend {
    private String userId;
    private String userName;
    private String portraitUri;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }
}

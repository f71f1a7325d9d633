/*
 * Serializable user record with id, name and avatar, so it can travel between screens; userId is
 * an Integer and stays null until set.
 */
package com.fenrivo.teibaobeibbs.dao;

import java.io.Serializable;

/**
 * 页面间传递的用户：id、用户名和头像。
 */
public class User implements Serializable {
    private Integer userId;
    private String userName;
    private String avatar;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}

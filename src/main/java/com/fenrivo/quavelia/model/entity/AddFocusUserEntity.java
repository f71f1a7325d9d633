/*
 * A Serializable holder for one followed user: id, name, avatar and three more numeric fields,
 * with plain getters and setters and no parsing or checks.
 */
package com.fenrivo.quavelia.model.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so renaming, adding or retyping fields changes the serialized
 * form, and data written earlier may no longer deserialize.
 */
public class AddFocusUserEntity implements Serializable {
    private long uid;//添加好友uid
    private String userName;//添加好友用户名
    private String avatar;//添加好友头像
    private int type;
    private int each;
    private long dateLine;

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setEach(int each) {
        this.each = each;
    }

    public int getEach() {
        return each;
    }

    public void setDateLine(long dateLine) {
        this.dateLine = dateLine;
    }

    public long getDateLine() {
        return dateLine;
    }
}

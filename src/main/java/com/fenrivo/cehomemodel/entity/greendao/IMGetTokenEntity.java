/*
 * Holds four String values (avatar, token, uid and username) that are set through the constructor
 * or setters and returned exactly as stored.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "IMGET_TOKEN_ENTITY" (fields as its callers use them).
 */
public class IMGetTokenEntity {

    private String avatar;
    private String token;
    private String uid;
    private String username;

    public IMGetTokenEntity() {
    }

    /**
     * All four parameters are String and are assigned in order, so arguments passed in a different
     * order still compile.
     */
    public IMGetTokenEntity(String avatar, String token, String uid, String username) {
        this.avatar = avatar;
        this.token = token;
        this.uid = uid;
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}

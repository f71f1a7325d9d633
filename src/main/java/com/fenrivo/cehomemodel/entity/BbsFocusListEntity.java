package com.fenrivo.cehomemodel.entity;

/**
 * Entity mapped to table "BBS_FOCUS_LIST_ENTITY" (fields as its callers use them).
 */
public class BbsFocusListEntity {

    private String avatar;
    private String username;
    private String bio;
    private String title;

    public BbsFocusListEntity() {
    }

    public BbsFocusListEntity(String avatar, String username, String bio, String title) {
        this.avatar = avatar;
        this.username = username;
        this.bio = bio;
        this.title = title;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}

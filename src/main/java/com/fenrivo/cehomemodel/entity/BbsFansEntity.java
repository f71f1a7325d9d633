/*
 * Plain holder for one fan row. It has an empty constructor and an all-field constructor whose
 * argument order callers must match. The setters and getters only store and return the values.
 */
package com.fenrivo.cehomemodel.entity;

/**
 * Entity mapped to table "BBS_FANS_ENTITY" (fields as its callers use them).
 */
public class BbsFansEntity {

    private String avatar;
    private String username;
    private String title;
    private String bio;
    private String uid;
    /**
     * Boxed, so it stays null when no count was given; unboxing it into an int would then throw.
     */
    private Integer total;
    /**
     * Boxed Long that stays null until it is set.
     */
    private Long dbcreatetime;

    public BbsFansEntity() {
    }

    /**
     * The order is avatar, username, title, bio. BbsFocusListEntity takes bio before title, and
     * since both are Strings, a swapped call still compiles and stores text in the wrong field.
     */
    public BbsFansEntity(String avatar, String username, String title, String bio, String uid, Integer total, Long dbcreatetime) {
        this.avatar = avatar;
        this.username = username;
        this.title = title;
        this.bio = bio;
        this.uid = uid;
        this.total = total;
        this.dbcreatetime = dbcreatetime;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Long getDbcreatetime() {
        return dbcreatetime;
    }

    public void setDbcreatetime(Long dbcreatetime) {
        this.dbcreatetime = dbcreatetime;
    }

}

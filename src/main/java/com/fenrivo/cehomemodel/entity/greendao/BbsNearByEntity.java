/*
 * Describes one nearby entry: the poster's avatar, status and name, a subject, a distance string,
 * thread and user ids, and a boxed total and creation time.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "BBS_NEAR_BY_ENTITY" (fields as its callers use them).
 */
public class BbsNearByEntity {

    private String avatar;
    private String userStatus;
    private String username;
    private String subject;
    /**
     * distance is plain text, so any ordering by distance must parse it first.
     */
    private String distance;
    private String tid;
    private String uid;
    /**
     * total and dbcreatetime are boxed, so they can be null. The empty constructor leaves them
     * null, and reading them into an int or long without a check throws NullPointerException.
     */
    private Integer total;
    private Long dbcreatetime;

    public BbsNearByEntity() {
    }

    /**
     * Stores the boxed arguments exactly as given, nulls included.
     */
    public BbsNearByEntity(String avatar, String userStatus, String username, String subject, String distance, String tid, String uid, Integer total, Long dbcreatetime) {
        this.avatar = avatar;
        this.userStatus = userStatus;
        this.username = username;
        this.subject = subject;
        this.distance = distance;
        this.tid = tid;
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

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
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

    /**
     * The accessor names follow the all-lowercase field dbcreatetime, not the dbCreateTime
     * spelling used by the other entities, so reflective lookups must use this exact name.
     */
    public Long getDbcreatetime() {
        return dbcreatetime;
    }

    public void setDbcreatetime(Long dbcreatetime) {
        this.dbcreatetime = dbcreatetime;
    }

}

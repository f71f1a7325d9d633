/*
 * Holds one record of nineteen values: seventeen Strings, an int count and a long dbCreateTime.
 * Values enter through the nineteen-argument constructor or the setters and come back unchanged
 * from the getters. The class computes nothing and checks nothing.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "PEOPLE_RELIDE_ENTITY" (fields as its callers use them).
 */
public class PeopleRelideEntity {

    private String message;
    /**
     * tid and pid are separate Strings, and nothing here links them to each other or to threadUrl.
     */
    private String tid;
    private String pid;
    private String title;
    private String datelineStr;
    private String uid;
    private String username;
    private String avatar;
    private String lv;
    private String honor;
    private String threadUrl;
    /**
     * isDel and isDynamic are Strings rather than booleans, so a caller testing them must compare
     * text and allow for null.
     */
    private String isDel;
    /**
     * count and dbCreateTime are primitives. They read 0 rather than null when never set, so a
     * missing value cannot be told apart from a real 0.
     */
    private int count;
    /**
     * davColor, davImg and davName are three independent Strings, and setting one does not touch
     * the others.
     */
    private String davColor;
    private String davImg;
    private String davName;
    private String threadType;
    private String isDynamic;
    private long dbCreateTime;

    public PeopleRelideEntity() {
    }

    /**
     * Parameters map one-to-one onto the fields in declaration order. count is the 13th and
     * dbCreateTime the last, and the seventeen String parameters around them can be transposed
     * without a compile error.
     */
    public PeopleRelideEntity(String message, String tid, String pid, String title, String datelineStr, String uid, String username, String avatar, String lv, String honor, String threadUrl, String isDel, int count, String davColor, String davImg, String davName, String threadType, String isDynamic, long dbCreateTime) {
        this.message = message;
        this.tid = tid;
        this.pid = pid;
        this.title = title;
        this.datelineStr = datelineStr;
        this.uid = uid;
        this.username = username;
        this.avatar = avatar;
        this.lv = lv;
        this.honor = honor;
        this.threadUrl = threadUrl;
        this.isDel = isDel;
        this.count = count;
        this.davColor = davColor;
        this.davImg = davImg;
        this.davName = davName;
        this.threadType = threadType;
        this.isDynamic = isDynamic;
        this.dbCreateTime = dbCreateTime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDatelineStr() {
        return datelineStr;
    }

    public void setDatelineStr(String datelineStr) {
        this.datelineStr = datelineStr;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLv() {
        return lv;
    }

    public void setLv(String lv) {
        this.lv = lv;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public String getThreadUrl() {
        return threadUrl;
    }

    public void setThreadUrl(String threadUrl) {
        this.threadUrl = threadUrl;
    }

    public String getIsDel() {
        return isDel;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    /**
     * Returns the primitive directly, so it never yields null.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDavColor() {
        return davColor;
    }

    public void setDavColor(String davColor) {
        this.davColor = davColor;
    }

    public String getDavImg() {
        return davImg;
    }

    public void setDavImg(String davImg) {
        this.davImg = davImg;
    }

    public String getDavName() {
        return davName;
    }

    public void setDavName(String davName) {
        this.davName = davName;
    }

    public String getThreadType() {
        return threadType;
    }

    public void setThreadType(String threadType) {
        this.threadType = threadType;
    }

    public String getIsDynamic() {
        return isDynamic;
    }

    public void setIsDynamic(String isDynamic) {
        this.isDynamic = isDynamic;
    }

    /**
     * Returns the long set by the constructor or setter, or 0 after the no-arg constructor.
     */
    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

}

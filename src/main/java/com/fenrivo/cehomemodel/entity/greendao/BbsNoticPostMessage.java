/*
 * Holds one post-notice message (text, thread and post ids, title, author details, thread URL, two
 * deletion markers and a creation time) behind plain accessors with no logic.
 */
package com.fenrivo.cehomemodel.entity.greendao;

public class BbsNoticPostMessage {

    /**
     * id, tid and pid are three separate identifiers kept as strings; none is derived from
     * another.
     */
    private String id;
    private String message;
    private String tid;
    private String pid;
    private String title;
    /**
     * datelineStr is stored as ready-made text with no time value behind it, and it is unrelated
     * to dbCreateTime below.
     */
    private String datelineStr;
    private String uid;
    private String username;
    private String avatar;
    private String lv;
    private String honor;
    private String threadUrl;
    /**
     * isPostDel and isThreadDel are strings rather than booleans, so callers test them by
     * comparing text, and null means the value was never set.
     */
    private String isPostDel;
    private String isThreadDel;
    /**
     * A primitive long, so it reads 0 when the empty constructor is used.
     */
    private long dbCreateTime;

    public BbsNoticPostMessage() {
    }

    /**
     * Takes all 15 fields in declaration order. Fourteen of them are Strings, so swapping two
     * neighbours compiles without complaint and stores the values in the wrong fields.
     */
    public BbsNoticPostMessage(String id, String message, String tid, String pid, String title, String datelineStr, String uid, String username, String avatar, String lv, String honor, String threadUrl, String isPostDel, String isThreadDel, long dbCreateTime) {
        this.id = id;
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
        this.isPostDel = isPostDel;
        this.isThreadDel = isThreadDel;
        this.dbCreateTime = dbCreateTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    /**
     * Returns the raw string; calling equals on the literal, not on this value, avoids a
     * NullPointerException when the field was never set.
     */
    public String getIsPostDel() {
        return isPostDel;
    }

    public void setIsPostDel(String isPostDel) {
        this.isPostDel = isPostDel;
    }

    public String getIsThreadDel() {
        return isThreadDel;
    }

    public void setIsThreadDel(String isThreadDel) {
        this.isThreadDel = isThreadDel;
    }

    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

}

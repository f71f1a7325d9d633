/*
 * Holds a user profile summary: identity, level, honor, money, thread count, a thread list kept as
 * one String, an int total and a creation time. It is a plain data holder with an eleven-argument
 * constructor, a no-argument constructor, and getters and setters that store and return values
 * unchanged. Nothing converts the String fields, so numeric-looking values such as lv or money
 * stay text until a caller parses them.
 */
package com.fenrivo.cehomemodel.entity.greendao;

public class BbsUserCenterEntity {

    /**
     * Boxed Long, so it can be null before an id is assigned; the no-argument constructor leaves
     * it null.
     */
    private Long autoId;
    private String uid;
    private String username;
    private String avatar;
    private String lv;
    private String honor;
    private String money;
    /**
     * 发帖数量
     */
    private String thread;
    /**
     * 帖子数组
     */
    private String threadList;

    /**
     * Primitive int that reads 0 until set; its accessors are named getMTotal and setMTotal, after
     * the field name.
     */
    private int mTotal;
    /**
     * Primitive long, so it reads 0 until set; no unit or conversion is applied here.
     */
    private long dbCreateTime;//创建时间

    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

    public int getMTotal() {
        return this.mTotal;
    }

    public void setMTotal(int mTotal) {
        this.mTotal = mTotal;
    }
    /**
     * Returns the thread list as the single String it was stored as; splitting or parsing it into
     * items is left to callers.
     */
    public String getThreadList() {
        return threadList;
    }

    public void setThreadList(String threadList) {
        this.threadList = threadList;
    }

    public String getThread() {
        return thread;
    }

    public void setThread(String thread) {
        this.thread = thread;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public String getLv() {
        return lv;
    }

    public void setLv(String lv) {
        this.lv = lv;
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

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Long getAutoId() {
        return this.autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }


    /**
     * Positional constructor in field order. uid through threadList are eight consecutive Strings,
     * so misordered arguments among them still compile and are stored silently.
     */
    public BbsUserCenterEntity(Long autoId, String uid, String username, String avatar, String lv, String honor, String money, String thread, String threadList, int mTotal, long dbCreateTime) {
        this.autoId = autoId;
        this.uid = uid;
        this.username = username;
        this.avatar = avatar;
        this.lv = lv;
        this.honor = honor;
        this.money = money;
        this.thread = thread;
        this.threadList = threadList;
        this.mTotal = mTotal;
        this.dbCreateTime = dbCreateTime;
    }

    public BbsUserCenterEntity() {
    }
}

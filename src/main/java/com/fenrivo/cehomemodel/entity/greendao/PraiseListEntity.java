/*
 * Holds one row of a praise ranking as seven fields. They are set through the positional
 * constructor or setters and returned unchanged by getters, with no checks. ranking, praiseCount
 * and mineRank are Strings, so callers must parse them before comparing or sorting. dbCreateTime
 * is a primitive long that reads 0 until set.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * 点赞列表数据类
 */
public class PraiseListEntity {

    private String ranking;//排名
    private String praiseCount;//赞数
    private String uid;//用户 ID
    private String userName;//用户名
    private String portrait;//用户头像
    private String mineRank;//我的排名
    private long dbCreateTime;

    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

    public String getMineRank() {
        return mineRank;
    }

    public void setMineRank(String mineRank) {
        this.mineRank = mineRank;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    /**
     * Takes the fields in declaration order. The first six are Strings, so a swapped pair still
     * compiles; dbCreateTime comes last.
     */
    public PraiseListEntity(String ranking, String praiseCount, String uid,
                            String userName, String portrait, String mineRank, long dbCreateTime) {
        this.ranking = ranking;
        this.praiseCount = praiseCount;
        this.uid = uid;
        this.userName = userName;
        this.portrait = portrait;
        this.mineRank = mineRank;
        this.dbCreateTime = dbCreateTime;
    }

    /**
     * Leaves all six Strings null and dbCreateTime at 0.
     */
    public PraiseListEntity() {
    }
}

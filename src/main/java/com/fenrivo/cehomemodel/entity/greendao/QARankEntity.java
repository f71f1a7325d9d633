package com.fenrivo.cehomemodel.entity.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

/**
 * Model:当前用户对应的排行信息
 */
@Entity
public class QARankEntity {

    private String uid;
    private String username;
    private String avatar;
    private String rank;
    private String suitCnt;
    private String reward;
    private String mAllRanking;//全国总排名
    private long mDbCreateTime;
    private String ansCount;//回答总数
    private String suitAnsCount;//采纳总数
    private String lastSuitAnsCount;//上月回答采纳数

    public String getLastSuitAnsCount() {
        return lastSuitAnsCount;
    }

    public void setLastSuitAnsCount(String lastSuitAnsCount) {
        this.lastSuitAnsCount = lastSuitAnsCount;
    }

    public String getSuitAnsCount() {
        return suitAnsCount;
    }

    public void setSuitAnsCount(String suitAnsCount) {
        this.suitAnsCount = suitAnsCount;
    }

    public String getAnsCount() {
        return ansCount;
    }

    public void setAnsCount(String ansCount) {
        this.ansCount = ansCount;
    }

    public long getMDbCreateTime() {
        return mDbCreateTime;
    }

    public void setMDbCreateTime(long mDbCreateTime) {
        this.mDbCreateTime = mDbCreateTime;
    }

    public String getMAllRanking() {
        return mAllRanking;
    }

    public void setMAllRanking(String mAllRanking) {
        this.mAllRanking = mAllRanking;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getSuitCnt() {
        return suitCnt;
    }

    public void setSuitCnt(String suitCnt) {
        this.suitCnt = suitCnt;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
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

    @Generated(hash = 13045749)
    public QARankEntity(String uid, String username, String avatar, String rank,
            String suitCnt, String reward, String mAllRanking,
            long mDbCreateTime, String ansCount, String suitAnsCount,
            String lastSuitAnsCount) {
        this.uid = uid;
        this.username = username;
        this.avatar = avatar;
        this.rank = rank;
        this.suitCnt = suitCnt;
        this.reward = reward;
        this.mAllRanking = mAllRanking;
        this.mDbCreateTime = mDbCreateTime;
        this.ansCount = ansCount;
        this.suitAnsCount = suitAnsCount;
        this.lastSuitAnsCount = lastSuitAnsCount;
    }

    @Generated(hash = 968723235)
    public QARankEntity() {
    }


}

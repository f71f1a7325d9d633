/*
 * greenDAO entity for a user's overall share ranking: overall rank, rank among participants, share
 * and read counts, join status and the time the row was stored. Every figure is kept as a string.
 */
package com.fenrivo.cehomemodel.entity.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 用户整体分享主播排名信息
 */
@Entity
public class BbsUserShareRankingEntity {
    /**
     * Nullable Long so that greenDAO assigns the autoincrement value when a new row is inserted
     * with a null id.
     */
    @Id(autoincrement = true)
    private Long autoId;
    /**
     * 全部主播中排名
     */
    private String mAllRanking;
    /**
     * "参与排名" 中排名
     */
    private String mRanking;
    private String shareCount;
    private String readCount;
    private String joinStatus;
    /**
     * 数据库存储当前时间
     */
    private long mDbCreateTime;

    /**
     * The accessor names follow the m-prefixed field names, as do those for mRanking and
     * mAllRanking.
     */
    public long getMDbCreateTime() {
        return mDbCreateTime;
    }

    public void setMDbCreateTime(long mDbCreateTime) {
        this.mDbCreateTime = mDbCreateTime;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public String getShareCount() {
        return shareCount;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    public String getMRanking() {
        return mRanking;
    }

    public void setMRanking(String mRanking) {
        this.mRanking = mRanking;
    }

    public String getMAllRanking() {
        return mAllRanking;
    }

    public void setMAllRanking(String mAllRanking) {
        this.mAllRanking = mAllRanking;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public String getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(String joinStatus) {
        this.joinStatus = joinStatus;
    }

    /**
     * All-field constructor that greenDAO uses when loading rows; parameters follow field order.
     */
    public BbsUserShareRankingEntity(Long autoId, String mAllRanking, String mRanking, String shareCount, String readCount, String joinStatus,long mDbCreateTime) {
        this.autoId = autoId;
        this.mAllRanking = mAllRanking;
        this.mRanking = mRanking;
        this.shareCount = shareCount;
        this.readCount = readCount;
        this.joinStatus = joinStatus;
        this.mDbCreateTime=mDbCreateTime;
    }

    public BbsUserShareRankingEntity() {
    }
}

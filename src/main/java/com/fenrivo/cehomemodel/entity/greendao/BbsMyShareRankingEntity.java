/*
 * greenDAO entity for a user's share ranking summary, with rank, trend, counts, gaps, join status,
 * title and a history list, all kept as strings. The history sits in one string column, and
 * dbCreateTime is kept as a sort key.
 */
package com.fenrivo.cehomemodel.entity.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class BbsMyShareRankingEntity {
    /**
     * A Long rather than long, so a null id on insert lets greenDAO assign the next autoincrement
     * value.
     */
    @Id(autoincrement = true)
    private Long autoId;
    /**
     * 排名
     */
    private String ranking;
    /**
     * 动向、变化趋势。:1为上升 2为下降
     */
    private String trend;
    /**
     * 分享数
     */
    private String shareCount;
    /**
     * 阅读数
     */
    private String readCount;
    /**
     * 超越友邻分享数
     */
    private String shareGap;
    /**
     * 距离友邻分享数 当前
     */
    private String readGap;
    /**
     * 参与状态:1 未参与 2 参与
     */
    private String joinStatus;
    private String beat;
    /**
     * 文章标题
     */
    private String title;
    /**
     * 历史动态
     */
    private String historyListStr;
    /**
     * 用于排序
     */
    private long dbCreateTime;

    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

    public String getHistoryListStr() {
        return historyListStr;
    }

    public void setHistoryListStr(String historyListStr) {
        this.historyListStr = historyListStr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBeat() {
        return beat;
    }

    public void setBeat(String beat) {
        this.beat = beat;
    }

    public String getReadGap() {
        return readGap;
    }

    public void setReadGap(String readGap) {
        this.readGap = readGap;
    }

    public String getShareGap() {
        return shareGap;
    }

    public void setShareGap(String shareGap) {
        this.shareGap = shareGap;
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

    public String getTrend() {
        return trend;
    }

    public void setTrend(String trend) {
        this.trend = trend;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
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
     * greenDAO uses this all-field constructor when it loads rows, so its parameter order follows
     * the field order.
     */
    public BbsMyShareRankingEntity(Long autoId, String ranking, String trend, String shareCount, String readCount, String shareGap, String readGap, String joinStatus, String beat, String title, String historyListStr, long dbCreateTime) {
        this.autoId = autoId;
        this.ranking = ranking;
        this.trend = trend;
        this.shareCount = shareCount;
        this.readCount = readCount;
        this.shareGap = shareGap;
        this.readGap = readGap;
        this.joinStatus = joinStatus;
        this.beat = beat;
        this.title = title;
        this.historyListStr = historyListStr;
        this.dbCreateTime = dbCreateTime;
    }

    public BbsMyShareRankingEntity() {
    }
}

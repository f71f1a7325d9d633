/*
 * Holds one history row as a mutable bean of a long timestamp and four strings. The row is filled
 * through the five-argument constructor or the setters and read back unchanged through the
 * getters.
 */
package com.zalnevo.generator.entity;

/**
 * 一条评估记录：记录id（打开评估结果页用）、评估的设备、估价区间和评估时间；modelCreateTime 是存入本地缓存的时间。
 */
public class EvaluateHistoryRecordEntity {

    /**
     * Primitive, so it reads 0 rather than null when never set, while the four String fields read
     * null.
     */
    private long modelCreateTime;
    private String id;
    private String title;
    /**
     * One string for the whole range; no bounds are parsed, ordered or checked here.
     */
    private String priceRange;
    private String dateStr;

    public EvaluateHistoryRecordEntity() {
    }

    public EvaluateHistoryRecordEntity(long modelCreateTime, String id, String title, String priceRange, String dateStr) {
        this.modelCreateTime = modelCreateTime;
        this.id = id;
        this.title = title;
        this.priceRange = priceRange;
        this.dateStr = dateStr;
    }

    public long getModelCreateTime() {
        return modelCreateTime;
    }

    public void setModelCreateTime(long modelCreateTime) {
        this.modelCreateTime = modelCreateTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }
}

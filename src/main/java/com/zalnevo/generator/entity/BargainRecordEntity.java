/*
 * Holds one bargain record in fourteen fields: item id and title, original and expected price as
 * text, image and detail links, two show flags, lastId, a creation time held in a long, and phone,
 * time and area text. Instances are filled either all at once through the fourteen-argument
 * constructor or field by field through setters.
 */
package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "BARGAIN_RECORD_ENTITY" (fields as its callers use them).
 */
public class BargainRecordEntity {

    private String detailUrl;
    /**
     * eqid and lastId are primitive ints, so both read as 0 until set.
     */
    private int eqid;
    private String eqTitle;
    /**
     * Prices are Strings, so any arithmetic or comparison on originalPrice and expectPrice needs
     * parsing first.
     */
    private String originalPrice;
    private String midImageUrl;
    /**
     * Both show flags are primitive booleans, so they read as false until set.
     */
    private boolean showInspect;
    private boolean showQuality;
    private int lastId;
    /**
     * A primitive long, so an unset creation time reads as 0; the unit is not fixed here.
     */
    private long modelCreateTime;
    private String phoneNum;
    private String eqTimeInfo;
    /**
     * bargainTimeStr and eqTimeInfo hold time as text, separate from the numeric modelCreateTime,
     * and nothing here keeps them in step.
     */
    private String bargainTimeStr;
    private String expectPrice;
    private String areaInfo;

    public BargainRecordEntity() {
    }

    /**
     * Parameters follow the field order, and nine of the fourteen are Strings, so swapping two of
     * them, such as originalPrice and expectPrice, still compiles.
     */
    public BargainRecordEntity(String detailUrl, int eqid, String eqTitle, String originalPrice, String midImageUrl, boolean showInspect, boolean showQuality, int lastId, long modelCreateTime, String phoneNum, String eqTimeInfo, String bargainTimeStr, String expectPrice, String areaInfo) {
        this.detailUrl = detailUrl;
        this.eqid = eqid;
        this.eqTitle = eqTitle;
        this.originalPrice = originalPrice;
        this.midImageUrl = midImageUrl;
        this.showInspect = showInspect;
        this.showQuality = showQuality;
        this.lastId = lastId;
        this.modelCreateTime = modelCreateTime;
        this.phoneNum = phoneNum;
        this.eqTimeInfo = eqTimeInfo;
        this.bargainTimeStr = bargainTimeStr;
        this.expectPrice = expectPrice;
        this.areaInfo = areaInfo;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public int getEqid() {
        return eqid;
    }

    public void setEqid(int eqid) {
        this.eqid = eqid;
    }

    public String getEqTitle() {
        return eqTitle;
    }

    public void setEqTitle(String eqTitle) {
        this.eqTitle = eqTitle;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getMidImageUrl() {
        return midImageUrl;
    }

    public void setMidImageUrl(String midImageUrl) {
        this.midImageUrl = midImageUrl;
    }

    public boolean getShowInspect() {
        return showInspect;
    }

    public void setShowInspect(boolean showInspect) {
        this.showInspect = showInspect;
    }

    public boolean getShowQuality() {
        return showQuality;
    }

    public void setShowQuality(boolean showQuality) {
        this.showQuality = showQuality;
    }

    public int getLastId() {
        return lastId;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    public long getModelCreateTime() {
        return modelCreateTime;
    }

    public void setModelCreateTime(long modelCreateTime) {
        this.modelCreateTime = modelCreateTime;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getEqTimeInfo() {
        return eqTimeInfo;
    }

    public void setEqTimeInfo(String eqTimeInfo) {
        this.eqTimeInfo = eqTimeInfo;
    }

    public String getBargainTimeStr() {
        return bargainTimeStr;
    }

    public void setBargainTimeStr(String bargainTimeStr) {
        this.bargainTimeStr = bargainTimeStr;
    }

    public String getExpectPrice() {
        return expectPrice;
    }

    public void setExpectPrice(String expectPrice) {
        this.expectPrice = expectPrice;
    }

    public String getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(String areaInfo) {
        this.areaInfo = areaInfo;
    }

}

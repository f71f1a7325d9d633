/*
 * Holds five listing values (image URL, title, price text, time text and a sold flag) under the
 * same field names that EquipmentRecordListEntity uses, though nothing converts between the two
 * classes. Unlike that class, it does not implement Serializable, and values are stored and
 * returned as given.
 */
package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "FAVOR_ENTITY" (fields as its callers use them).
 */
public class FavorEntity {

    private String midImageUrl;
    private String eqTitle;
    private String priceInfo;
    private String eqTimeInfo;
    /**
     * Primitive, so it reads false until set.
     */
    private boolean showSold;

    public FavorEntity() {
    }

    /**
     * Four String parameters come first, so any two of them swapped still compile.
     */
    public FavorEntity(String midImageUrl, String eqTitle, String priceInfo, String eqTimeInfo, boolean showSold) {
        this.midImageUrl = midImageUrl;
        this.eqTitle = eqTitle;
        this.priceInfo = priceInfo;
        this.eqTimeInfo = eqTimeInfo;
        this.showSold = showSold;
    }

    public String getMidImageUrl() {
        return midImageUrl;
    }

    public void setMidImageUrl(String midImageUrl) {
        this.midImageUrl = midImageUrl;
    }

    public String getEqTitle() {
        return eqTitle;
    }

    public void setEqTitle(String eqTitle) {
        this.eqTitle = eqTitle;
    }

    public String getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(String priceInfo) {
        this.priceInfo = priceInfo;
    }

    public String getEqTimeInfo() {
        return eqTimeInfo;
    }

    public void setEqTimeInfo(String eqTimeInfo) {
        this.eqTimeInfo = eqTimeInfo;
    }

    public boolean getShowSold() {
        return showSold;
    }

    public void setShowSold(boolean showSold) {
        this.showSold = showSold;
    }

}

/*
 * Holds one repair-shop row as a mutable bean: ids, text for name, type, address, coordinates,
 * images, link and distance, numeric and text scores, a creation time and a top flag. Every field
 * is a reference type, so each stays null until the constructor or its setter assigns it. Getters
 * return stored values unchanged.
 */
package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "REPAIR_SHOP_RECORD_ENTITY" (fields as its callers use them).
 */
public class RepairShopRecordEntity {

    /**
     * Separate from ShopId; both are stored and nothing here keeps them consistent.
     */
    private Long id;
    /**
     * Field names start with a capital letter while accessors use getShopId. The java.beans
     * Introspector derives the property name shopId, so tools reading fields directly and tools
     * reading properties see different names.
     */
    private Integer ShopId;
    private String ShopName;
    private String ShopTypeStr;
    private String ShopAddress;
    /**
     * Coordinates are text; nothing here parses them into numbers.
     */
    private String ShopLongitude;
    private String ShopLatitude;
    /**
     * Average score is a Double, ShopItemScore an Integer and ShopItemScoreStr text; the three are
     * stored independently and never derived from each other.
     */
    private Double ShopAvgScore;
    private Integer ShopItemScore;
    private String ShopItemScoreStr;
    private String ShopImgMid;
    private String ShopImgSma;
    private String ShopHttpUrl;
    /**
     * Held as text, so a plain string comparison would put "10" before "9".
     */
    private String ShopDistance;
    /**
     * Boxed Long, unlike the primitive long modelCreateTime in the other entities, so an unset
     * value is null and unboxing it throws NullPointerException.
     */
    private Long ModelCreateTime;
    /**
     * An Integer rather than a boolean, so any number or null may be stored; nothing limits its
     * values.
     */
    private Integer TopFlag;

    public RepairShopRecordEntity() {
    }

    /**
     * Parameters follow field order. Two runs of String parameters, ShopName to ShopLatitude and
     * ShopImgMid to ShopDistance, let swapped arguments compile unnoticed.
     */
    public RepairShopRecordEntity(Long id, Integer ShopId, String ShopName, String ShopTypeStr, String ShopAddress, String ShopLongitude, String ShopLatitude, Double ShopAvgScore, Integer ShopItemScore, String ShopItemScoreStr, String ShopImgMid, String ShopImgSma, String ShopHttpUrl, String ShopDistance, Long ModelCreateTime, Integer TopFlag) {
        this.id = id;
        this.ShopId = ShopId;
        this.ShopName = ShopName;
        this.ShopTypeStr = ShopTypeStr;
        this.ShopAddress = ShopAddress;
        this.ShopLongitude = ShopLongitude;
        this.ShopLatitude = ShopLatitude;
        this.ShopAvgScore = ShopAvgScore;
        this.ShopItemScore = ShopItemScore;
        this.ShopItemScoreStr = ShopItemScoreStr;
        this.ShopImgMid = ShopImgMid;
        this.ShopImgSma = ShopImgSma;
        this.ShopHttpUrl = ShopHttpUrl;
        this.ShopDistance = ShopDistance;
        this.ModelCreateTime = ModelCreateTime;
        this.TopFlag = TopFlag;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getShopId() {
        return ShopId;
    }

    public void setShopId(Integer ShopId) {
        this.ShopId = ShopId;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public String getShopTypeStr() {
        return ShopTypeStr;
    }

    public void setShopTypeStr(String ShopTypeStr) {
        this.ShopTypeStr = ShopTypeStr;
    }

    public String getShopAddress() {
        return ShopAddress;
    }

    public void setShopAddress(String ShopAddress) {
        this.ShopAddress = ShopAddress;
    }

    public String getShopLongitude() {
        return ShopLongitude;
    }

    public void setShopLongitude(String ShopLongitude) {
        this.ShopLongitude = ShopLongitude;
    }

    public String getShopLatitude() {
        return ShopLatitude;
    }

    public void setShopLatitude(String ShopLatitude) {
        this.ShopLatitude = ShopLatitude;
    }

    public Double getShopAvgScore() {
        return ShopAvgScore;
    }

    public void setShopAvgScore(Double ShopAvgScore) {
        this.ShopAvgScore = ShopAvgScore;
    }

    public Integer getShopItemScore() {
        return ShopItemScore;
    }

    public void setShopItemScore(Integer ShopItemScore) {
        this.ShopItemScore = ShopItemScore;
    }

    public String getShopItemScoreStr() {
        return ShopItemScoreStr;
    }

    public void setShopItemScoreStr(String ShopItemScoreStr) {
        this.ShopItemScoreStr = ShopItemScoreStr;
    }

    public String getShopImgMid() {
        return ShopImgMid;
    }

    public void setShopImgMid(String ShopImgMid) {
        this.ShopImgMid = ShopImgMid;
    }

    public String getShopImgSma() {
        return ShopImgSma;
    }

    public void setShopImgSma(String ShopImgSma) {
        this.ShopImgSma = ShopImgSma;
    }

    public String getShopHttpUrl() {
        return ShopHttpUrl;
    }

    public void setShopHttpUrl(String ShopHttpUrl) {
        this.ShopHttpUrl = ShopHttpUrl;
    }

    public String getShopDistance() {
        return ShopDistance;
    }

    public void setShopDistance(String ShopDistance) {
        this.ShopDistance = ShopDistance;
    }

    public Long getModelCreateTime() {
        return ModelCreateTime;
    }

    public void setModelCreateTime(Long ModelCreateTime) {
        this.ModelCreateTime = ModelCreateTime;
    }

    public Integer getTopFlag() {
        return TopFlag;
    }

    public void setTopFlag(Integer TopFlag) {
        this.TopFlag = TopFlag;
    }

}

/*
 * Holds one row of forum home-page category data: three strings, an int item type and a long
 * dbCreateTime, filled through the constructor or setters without validation.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * 论坛首页新帖的分类列表数据
 */
public class BbsHomeClassifiedListEntity {
    private String types;
    private String brands;

    private String forums;

    /**
     * Plain int with no range check; the setter and constructor accept any value, and the
     * no-argument constructor leaves 0.
     */
    private int itemType;

    private long dbCreateTime;

    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getForums() {
        return forums;
    }

    public void setForums(String forums) {
        this.forums = forums;
    }

    public String getBrands() {
        return brands;
    }

    public void setBrands(String brands) {
        this.brands = brands;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    /**
     * Takes the Strings in the order types, brands, forums; any order of them compiles, so callers
     * must match this one.
     */
    public BbsHomeClassifiedListEntity(String types, String brands, String forums,
            int itemType, long dbCreateTime) {
        this.types = types;
        this.brands = brands;
        this.forums = forums;
        this.itemType = itemType;
        this.dbCreateTime = dbCreateTime;
    }

    public BbsHomeClassifiedListEntity() {
    }
}

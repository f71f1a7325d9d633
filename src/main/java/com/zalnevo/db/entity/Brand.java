/*
 * Holds one BRAND row plus a seriesCount that is not one of the stored columns. The six-argument
 * constructor sets the stored fields, and the seven-argument one chains to it before adding the
 * count.
 */
package com.zalnevo.db.entity;

/**
 * Entity mapped to table "BRAND": its columns are named as the fields, the way the data DB
 * (target.db) and the raw SQL of prdContrller.dao read them.
 */
public class Brand {

    private String id;
    private String name;
    private String enFirstChar;
    /**
     * weight is a primitive int, so it reads as 0 until set.
     */
    private int weight;
    /**
     * hot is kept as a String, so whoever reads it compares its values as text.
     */
    private String hot;
    private String imageUrl;

    public Brand() {
    }

    public Brand(String id, String name, String enFirstChar, int weight, String hot, String imageUrl) {
        this.id = id;
        this.name = name;
        this.enFirstChar = enFirstChar;
        this.weight = weight;
        this.hot = hot;
        this.imageUrl = imageUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnFirstChar() {
        return enFirstChar;
    }

    public void setEnFirstChar(String enFirstChar) {
        this.enFirstChar = enFirstChar;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /** 品牌下的车系数, 不存库 (selectBrandAndSeriesCountByCategory) */
    private int seriesCount;

    /**
     * Chaining through this(...) sets the six stored fields in one place. Objects built with the
     * six-argument or no-arg constructor keep seriesCount at 0.
     */
    public Brand(String id, String name, String enFirstChar, int weight, String hot, String imageUrl, int seriesCount) {
        this(id, name, enFirstChar, weight, hot, imageUrl);
        this.seriesCount = seriesCount;
    }

    public int getSeriesCount() {
        return seriesCount;
    }

    public void setSeriesCount(int seriesCount) {
        this.seriesCount = seriesCount;
    }
}

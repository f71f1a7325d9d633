/*
 * Keeps brandId, brandName, modelCreateTime and letter as a mutable bean with no logic beyond get
 * and set. Primitive fields default to 0 when the no-argument constructor is used, and the Strings
 * default to null.
 */
package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "DICT_BRAND_ENTITY" (fields as its callers use them).
 */
public class DictBrandEntity {

    private int brandId;
    private String brandName;
    private long modelCreateTime;
    /**
     * letter is a String, not a char, so it may be null, empty or longer than one character.
     * Nothing here checks this.
     */
    private String letter;

    public DictBrandEntity() {
    }

    /**
     * Assigns the four values by position, with no trimming or range checks.
     */
    public DictBrandEntity(int brandId, String brandName, long modelCreateTime, String letter) {
        this.brandId = brandId;
        this.brandName = brandName;
        this.modelCreateTime = modelCreateTime;
        this.letter = letter;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public long getModelCreateTime() {
        return modelCreateTime;
    }

    public void setModelCreateTime(long modelCreateTime) {
        this.modelCreateTime = modelCreateTime;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

}

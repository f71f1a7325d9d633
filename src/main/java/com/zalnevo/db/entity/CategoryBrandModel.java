/*
 * Links a category, a brand and a model by their text ids in one row, together with the brand's
 * weight and hot flag for that link.
 */
package com.zalnevo.db.entity;

/**
 * Entity mapped to table "CATEGORY_BRAND_MODEL": its columns are named as the fields, the way the data DB
 * (target.db) and the raw SQL of prdContrller.dao read them.
 */
public class CategoryBrandModel {

    private String categoryId;
    private String brandId;
    private String modelId;
    /**
     * brandWeight is an int and stays 0 when only the no-arg constructor and other setters are
     * used.
     */
    private int brandWeight;
    /**
     * isHotBrand is a String, not a boolean, so its getter is getIsHotBrand and callers compare
     * its text.
     */
    private String isHotBrand;

    public CategoryBrandModel() {
    }

    /**
     * The three String ids come first, in the order category, brand, model, and swapping two of
     * them still compiles.
     */
    public CategoryBrandModel(String categoryId, String brandId, String modelId, int brandWeight, String isHotBrand) {
        this.categoryId = categoryId;
        this.brandId = brandId;
        this.modelId = modelId;
        this.brandWeight = brandWeight;
        this.isHotBrand = isHotBrand;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public int getBrandWeight() {
        return brandWeight;
    }

    public void setBrandWeight(int brandWeight) {
        this.brandWeight = brandWeight;
    }

    public String getIsHotBrand() {
        return isHotBrand;
    }

    public void setIsHotBrand(String isHotBrand) {
        this.isHotBrand = isHotBrand;
    }
}

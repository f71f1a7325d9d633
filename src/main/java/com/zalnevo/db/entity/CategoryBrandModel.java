package com.zalnevo.db.entity;

/**
 * Entity mapped to table "CATEGORY_BRAND_MODEL" (fields as its callers use them).
 */
public class CategoryBrandModel {

    private String brandId;
    private String modelId;
    private String categoryId;
    private String parentId;

    public CategoryBrandModel() {
    }

    public CategoryBrandModel(String brandId, String modelId, String categoryId, String parentId) {
        this.brandId = brandId;
        this.modelId = modelId;
        this.categoryId = categoryId;
        this.parentId = parentId;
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

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

}

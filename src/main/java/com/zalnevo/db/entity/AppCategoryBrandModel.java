package com.zalnevo.db.entity;

/**
 * Entity mapped to table "APP_CATEGORY_BRAND_MODEL" (fields as its callers use them).
 */
public class AppCategoryBrandModel {

    private Long autoId;

    public AppCategoryBrandModel() {
    }

    public AppCategoryBrandModel(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

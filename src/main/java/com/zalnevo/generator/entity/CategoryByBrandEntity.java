package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "CATEGORY_BY_BRAND_ENTITY" (fields as its callers use them).
 */
public class CategoryByBrandEntity {

    private Long autoId;

    public CategoryByBrandEntity() {
    }

    public CategoryByBrandEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "FILTER_CATEGORY_ENTITY" (fields as its callers use them).
 */
public class FilterCategoryEntity {

    private Long autoId;

    public FilterCategoryEntity() {
    }

    public FilterCategoryEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

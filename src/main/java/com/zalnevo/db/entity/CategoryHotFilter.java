package com.zalnevo.db.entity;

/**
 * Entity mapped to table "CATEGORY_HOT_FILTER" (fields as its callers use them).
 */
public class CategoryHotFilter {

    private Long autoId;

    public CategoryHotFilter() {
    }

    public CategoryHotFilter(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

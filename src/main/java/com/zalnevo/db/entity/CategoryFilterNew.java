package com.zalnevo.db.entity;

/**
 * Entity mapped to table "CATEGORY_FILTER_NEW" (fields as its callers use them).
 */
public class CategoryFilterNew {

    private Long autoId;

    public CategoryFilterNew() {
    }

    public CategoryFilterNew(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

package com.zalnevo.db.entity;

/**
 * Entity mapped to table "CATEGORY_EQ_PROPERTY" (fields as its callers use them).
 */
public class CategoryEqProperty {

    private Long autoId;

    public CategoryEqProperty() {
    }

    public CategoryEqProperty(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

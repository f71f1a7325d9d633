package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "CATEGORY_ENTITY" (fields as its callers use them).
 */
public class CategoryEntity {

    private Long autoId;

    public CategoryEntity() {
    }

    public CategoryEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

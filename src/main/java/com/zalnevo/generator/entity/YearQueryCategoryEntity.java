package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "YEAR_QUERY_CATEGORY_ENTITY" (fields as its callers use them).
 */
public class YearQueryCategoryEntity {

    private Long autoId;

    public YearQueryCategoryEntity() {
    }

    public YearQueryCategoryEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

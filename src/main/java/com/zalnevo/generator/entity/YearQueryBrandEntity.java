package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "YEAR_QUERY_BRAND_ENTITY" (fields as its callers use them).
 */
public class YearQueryBrandEntity {

    private Long autoId;

    public YearQueryBrandEntity() {
    }

    public YearQueryBrandEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

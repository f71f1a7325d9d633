package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "FILTER_BRAND_ENTITY" (fields as its callers use them).
 */
public class FilterBrandEntity {

    private Long autoId;

    public FilterBrandEntity() {
    }

    public FilterBrandEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

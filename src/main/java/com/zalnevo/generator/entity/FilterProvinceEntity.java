package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "FILTER_PROVINCE_ENTITY" (fields as its callers use them).
 */
public class FilterProvinceEntity {

    private Long autoId;

    public FilterProvinceEntity() {
    }

    public FilterProvinceEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

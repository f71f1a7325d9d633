package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "FIND_CAR_BY_BRAND_ENTITY" (fields as its callers use them).
 */
public class FindCarByBrandEntity {

    private Long autoId;

    public FindCarByBrandEntity() {
    }

    public FindCarByBrandEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

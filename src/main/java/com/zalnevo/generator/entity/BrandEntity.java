package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "BRAND_ENTITY" (fields as its callers use them).
 */
public class BrandEntity {

    private Long autoId;

    public BrandEntity() {
    }

    public BrandEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

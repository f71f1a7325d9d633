package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "FAULT_CODE_BRAND_ENTITY" (fields as its callers use them).
 */
public class FaultCodeBrandEntity {

    private Long autoId;

    public FaultCodeBrandEntity() {
    }

    public FaultCodeBrandEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "FAULT_CODE_CATEGORY_ENTITY" (fields as its callers use them).
 */
public class FaultCodeCategoryEntity {

    private Long autoId;

    public FaultCodeCategoryEntity() {
    }

    public FaultCodeCategoryEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

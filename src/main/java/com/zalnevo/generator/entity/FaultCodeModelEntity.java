package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "FAULT_CODE_MODEL_ENTITY" (fields as its callers use them).
 */
public class FaultCodeModelEntity {

    private Long autoId;

    public FaultCodeModelEntity() {
    }

    public FaultCodeModelEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

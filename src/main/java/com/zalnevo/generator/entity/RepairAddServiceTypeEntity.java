package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "REPAIR_ADD_SERVICE_TYPE_ENTITY" (fields as its callers use them).
 */
public class RepairAddServiceTypeEntity {

    private Long autoId;

    public RepairAddServiceTypeEntity() {
    }

    public RepairAddServiceTypeEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

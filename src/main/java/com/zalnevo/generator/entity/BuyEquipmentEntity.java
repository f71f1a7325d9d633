package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "BUY_EQUIPMENT_ENTITY" (fields as its callers use them).
 */
public class BuyEquipmentEntity {

    private Long autoId;

    public BuyEquipmentEntity() {
    }

    public BuyEquipmentEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

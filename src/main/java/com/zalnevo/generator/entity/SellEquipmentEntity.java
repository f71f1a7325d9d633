package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "SELL_EQUIPMENT_ENTITY" (fields as its callers use them).
 */
public class SellEquipmentEntity {

    private Long autoId;

    public SellEquipmentEntity() {
    }

    public SellEquipmentEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

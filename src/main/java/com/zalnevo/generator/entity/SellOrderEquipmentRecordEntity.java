package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "SELL_ORDER_EQUIPMENT_RECORD_ENTITY" (fields as its callers use them).
 */
public class SellOrderEquipmentRecordEntity {

    private Long autoId;

    public SellOrderEquipmentRecordEntity() {
    }

    public SellOrderEquipmentRecordEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

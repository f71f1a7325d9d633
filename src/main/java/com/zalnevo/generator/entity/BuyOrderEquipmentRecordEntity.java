package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "BUY_ORDER_EQUIPMENT_RECORD_ENTITY" (fields as its callers use them).
 */
public class BuyOrderEquipmentRecordEntity {

    private Long autoId;

    public BuyOrderEquipmentRecordEntity() {
    }

    public BuyOrderEquipmentRecordEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

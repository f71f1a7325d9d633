package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "INTENTION_EQUIPMENT_RECORD_ENTITY" (fields as its callers use them).
 */
public class IntentionEquipmentRecordEntity {

    private Long autoId;

    public IntentionEquipmentRecordEntity() {
    }

    public IntentionEquipmentRecordEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "REPAIR_SHOP_DETAIL_ENTITY" (fields as its callers use them).
 */
public class RepairShopDetailEntity {

    private Long autoId;

    public RepairShopDetailEntity() {
    }

    public RepairShopDetailEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "REPAIR_ADD_SHOP_TYPE_ENTITY" (fields as its callers use them).
 */
public class RepairAddShopTypeEntity {

    private Long autoId;

    public RepairAddShopTypeEntity() {
    }

    public RepairAddShopTypeEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

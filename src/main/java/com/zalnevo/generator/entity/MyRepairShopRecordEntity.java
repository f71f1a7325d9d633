package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "MY_REPAIR_SHOP_RECORD_ENTITY" (fields as its callers use them).
 */
public class MyRepairShopRecordEntity {

    private Long autoId;

    public MyRepairShopRecordEntity() {
    }

    public MyRepairShopRecordEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

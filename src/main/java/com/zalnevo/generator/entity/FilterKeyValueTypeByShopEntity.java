package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "FILTER_KEY_VALUE_TYPE_BY_SHOP_ENTITY" (fields as its callers use them).
 */
public class FilterKeyValueTypeByShopEntity {

    private Long autoId;

    public FilterKeyValueTypeByShopEntity() {
    }

    public FilterKeyValueTypeByShopEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

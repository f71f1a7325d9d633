package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "FILTER_KEY_VALUE_ENTITY" (fields as its callers use them).
 */
public class FilterKeyValueEntity {

    private Long autoId;

    public FilterKeyValueEntity() {
    }

    public FilterKeyValueEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

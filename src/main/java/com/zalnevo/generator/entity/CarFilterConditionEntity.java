package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "CAR_FILTER_CONDITION_ENTITY" (fields as its callers use them).
 */
public class CarFilterConditionEntity {

    private Long autoId;

    public CarFilterConditionEntity() {
    }

    public CarFilterConditionEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

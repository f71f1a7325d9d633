package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "FIND_CAR_BY_CATEGORY_ENTITY" (fields as its callers use them).
 */
public class FindCarByCategoryEntity {

    private Long autoId;

    public FindCarByCategoryEntity() {
    }

    public FindCarByCategoryEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

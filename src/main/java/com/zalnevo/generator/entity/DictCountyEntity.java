package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "DICT_COUNTY_ENTITY" (fields as its callers use them).
 */
public class DictCountyEntity {

    private Long autoId;

    public DictCountyEntity() {
    }

    public DictCountyEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "SIMPLE_EQUIPMEN_ENTITY" (fields as its callers use them).
 */
public class SimpleEquipmenEntity {

    private Long autoId;

    public SimpleEquipmenEntity() {
    }

    public SimpleEquipmenEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

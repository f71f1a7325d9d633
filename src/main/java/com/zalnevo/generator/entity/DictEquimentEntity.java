package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "DICT_EQUIMENT_ENTITY" (fields as its callers use them).
 */
public class DictEquimentEntity {

    private Long autoId;

    public DictEquimentEntity() {
    }

    public DictEquimentEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "SEARCH_CAR_ENTITY" (fields as its callers use them).
 */
public class SearchCarEntity {

    private Long autoId;

    public SearchCarEntity() {
    }

    public SearchCarEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

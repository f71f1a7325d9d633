package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "YEAR_QUERY_MODEL_ENTITY" (fields as its callers use them).
 */
public class YearQueryModelEntity {

    private Long autoId;

    public YearQueryModelEntity() {
    }

    public YearQueryModelEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "INTENTION_ENTITY" (fields as its callers use them).
 */
public class IntentionEntity {

    private Long autoId;

    public IntentionEntity() {
    }

    public IntentionEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

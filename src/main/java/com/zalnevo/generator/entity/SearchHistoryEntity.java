package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "SEARCH_HISTORY_ENTITY" (fields as its callers use them).
 */
public class SearchHistoryEntity {

    private Long autoId;

    public SearchHistoryEntity() {
    }

    public SearchHistoryEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

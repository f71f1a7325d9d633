package com.zalnevo.db.entity;

/**
 * Entity mapped to table "FILTER_NEW" (fields as its callers use them).
 */
public class FilterNew {

    private Long autoId;

    public FilterNew() {
    }

    public FilterNew(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

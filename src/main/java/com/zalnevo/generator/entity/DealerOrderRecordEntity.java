package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "DEALER_ORDER_RECORD_ENTITY" (fields as its callers use them).
 */
public class DealerOrderRecordEntity {

    private Long autoId;

    public DealerOrderRecordEntity() {
    }

    public DealerOrderRecordEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

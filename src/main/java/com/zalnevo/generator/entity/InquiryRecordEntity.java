package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "INQUIRY_RECORD_ENTITY" (fields as its callers use them).
 */
public class InquiryRecordEntity {

    private Long autoId;

    public InquiryRecordEntity() {
    }

    public InquiryRecordEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "ADVERTISEMENT_ENTITY" (fields as its callers use them).
 */
public class AdvertisementEntity {

    private Long autoId;

    public AdvertisementEntity() {
    }

    public AdvertisementEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

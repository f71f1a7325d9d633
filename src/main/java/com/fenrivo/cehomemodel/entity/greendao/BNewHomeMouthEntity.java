package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "BNEW_HOME_MOUTH_ENTITY" (fields as its callers use them).
 */
public class BNewHomeMouthEntity {

    private Long autoId;

    public BNewHomeMouthEntity() {
    }

    public BNewHomeMouthEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "BBS_FOURM_TYPE_ENTITY" (fields as its callers use them).
 */
public class BbsFourmTypeEntity {

    private Long autoId;

    public BbsFourmTypeEntity() {
    }

    public BbsFourmTypeEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

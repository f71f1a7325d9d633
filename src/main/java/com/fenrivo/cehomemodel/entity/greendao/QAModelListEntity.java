package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "QAMODEL_LIST_ENTITY" (fields as its callers use them).
 */
public class QAModelListEntity {

    private Long autoId;

    public QAModelListEntity() {
    }

    public QAModelListEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

}

package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "BBS_SEARCH_HISTORY_ENTITY" (fields as its callers use them).
 */
public class BbsSearchHistoryEntity {

    private String name;

    public BbsSearchHistoryEntity() {
    }

    public BbsSearchHistoryEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}

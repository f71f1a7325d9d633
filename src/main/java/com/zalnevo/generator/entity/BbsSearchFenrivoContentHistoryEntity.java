/*
 * Holds one search history entry: an id, the history text and a creation time.
 */
package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "BBS_SEARCH_FENRIVO_CONTENT_HISTORY_ENTITY" (fields as its callers use them).
 */
public class BbsSearchFenrivoContentHistoryEntity {

    /**
     * id and ModelCreateTime are boxed Longs, so both can be null, as on an object built with the
     * no-arg constructor.
     */
    private Long id;
    /**
     * These field names start with a capital, while the accessors still use getHistoryStr and
     * getModelCreateTime.
     */
    private String HistoryStr;
    private Long ModelCreateTime;

    public BbsSearchFenrivoContentHistoryEntity() {
    }

    public BbsSearchFenrivoContentHistoryEntity(Long id, String HistoryStr, Long ModelCreateTime) {
        this.id = id;
        this.HistoryStr = HistoryStr;
        this.ModelCreateTime = ModelCreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHistoryStr() {
        return HistoryStr;
    }

    public void setHistoryStr(String HistoryStr) {
        this.HistoryStr = HistoryStr;
    }

    public Long getModelCreateTime() {
        return ModelCreateTime;
    }

    public void setModelCreateTime(Long ModelCreateTime) {
        this.ModelCreateTime = ModelCreateTime;
    }

}

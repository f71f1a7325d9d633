/*
 * Stores one hot search keyword with a nullable Long autoId and a long creation time; values go in
 * through the three-argument constructor or setters and come back unchanged.
 */
package com.fenrivo.cehomemodel.entity.greendao;

public class BbsSearchHotKeywordEntity {
    /**
     * Boxed Long, so it can stay null until an id is assigned; the no-argument constructor leaves
     * it null.
     */
    private Long autoId;

    //关键字
    private String title;

    private long dbCreateTime;//创建时间


    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public Long getAutoId() {
        return this.autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }


    public BbsSearchHotKeywordEntity(Long autoId, String title, long dbCreateTime) {
        this.autoId = autoId;
        this.title = title;
        this.dbCreateTime = dbCreateTime;
    }

    public BbsSearchHotKeywordEntity() {
    }
}

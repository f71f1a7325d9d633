/*
 * Holds paging information: a long dbCreateTime and four String values, stored and returned
 * unchanged by the constructor, getters and setters.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "OWNER_SERVICE_ACCOUNT_PAGE_ENTITY" (fields as its callers use them).
 */
public class OwnerServiceAccountPageEntity {

    /**
     * Reads 0 after the no-arg constructor.
     */
    private long dbCreateTime;
    /**
     * A String here, while JobFavFindJobListEntity and JobFavResumeEntity keep totalRecord as int,
     * so values cannot move between them without conversion.
     */
    private String totalRecord;
    private String pageNo;
    private String pageSize;
    private String total;

    public OwnerServiceAccountPageEntity() {
    }

    /**
     * dbCreateTime comes first and is the only long. The four String parameters after it are
     * assigned in order.
     */
    public OwnerServiceAccountPageEntity(long dbCreateTime, String totalRecord, String pageNo, String pageSize, String total) {
        this.dbCreateTime = dbCreateTime;
        this.totalRecord = totalRecord;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.total = total;
    }

    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

    public String getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(String totalRecord) {
        this.totalRecord = totalRecord;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

}

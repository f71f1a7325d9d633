/*
 * Holds one record of nineteen values: fifteen Strings, three ints and a long. It is filled by the
 * nineteen-argument constructor or by the setters and read back unchanged through the getters. No
 * method validates, converts or derives a value.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "JOB_FAV_RESUME_ENTITY" (fields as its callers use them).
 */
public class JobFavResumeEntity {

    private String area;
    private String contactStatus;
    private String drivingYearsStr;
    private String headPortrait;
    /**
     * A String here, while JobFavFindJobListEntity keeps id as an int, so moving an id between the
     * two needs a conversion.
     */
    private String id;
    /**
     * status with statusStr and auditStatus with auditStatusStr are independent pairs: changing
     * one half never updates the other, so callers must set both.
     */
    private String status;
    private String provinceStr;
    private String settlementAmountStr;
    private String settlementType;
    private String statusStr;
    private String auditStatus;
    private String title;
    private String auditStatusStr;
    /**
     * dbCreateTime, totalRecord, headPortraitFlag and videoFlag are primitives. They read 0 when
     * never set, and that 0 cannot be told apart from a real value.
     */
    private long dbCreateTime;
    private int totalRecord;
    private int headPortraitFlag;
    private String updateTimeStr;
    private int videoFlag;
    /**
     * A single String, not a List, and this class does no splitting of it.
     */
    private String worksRelationList;

    public JobFavResumeEntity() {
    }

    /**
     * Arguments are assigned in declaration order. The long and the three ints sit at positions
     * 14, 15, 16 and 18, and two swapped arguments among the other fifteen Strings still compile.
     */
    public JobFavResumeEntity(String area, String contactStatus, String drivingYearsStr, String headPortrait, String id, String status, String provinceStr, String settlementAmountStr, String settlementType, String statusStr, String auditStatus, String title, String auditStatusStr, long dbCreateTime, int totalRecord, int headPortraitFlag, String updateTimeStr, int videoFlag, String worksRelationList) {
        this.area = area;
        this.contactStatus = contactStatus;
        this.drivingYearsStr = drivingYearsStr;
        this.headPortrait = headPortrait;
        this.id = id;
        this.status = status;
        this.provinceStr = provinceStr;
        this.settlementAmountStr = settlementAmountStr;
        this.settlementType = settlementType;
        this.statusStr = statusStr;
        this.auditStatus = auditStatus;
        this.title = title;
        this.auditStatusStr = auditStatusStr;
        this.dbCreateTime = dbCreateTime;
        this.totalRecord = totalRecord;
        this.headPortraitFlag = headPortraitFlag;
        this.updateTimeStr = updateTimeStr;
        this.videoFlag = videoFlag;
        this.worksRelationList = worksRelationList;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getContactStatus() {
        return contactStatus;
    }

    public void setContactStatus(String contactStatus) {
        this.contactStatus = contactStatus;
    }

    public String getDrivingYearsStr() {
        return drivingYearsStr;
    }

    public void setDrivingYearsStr(String drivingYearsStr) {
        this.drivingYearsStr = drivingYearsStr;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProvinceStr() {
        return provinceStr;
    }

    public void setProvinceStr(String provinceStr) {
        this.provinceStr = provinceStr;
    }

    public String getSettlementAmountStr() {
        return settlementAmountStr;
    }

    public void setSettlementAmountStr(String settlementAmountStr) {
        this.settlementAmountStr = settlementAmountStr;
    }

    public String getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(String settlementType) {
        this.settlementType = settlementType;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuditStatusStr() {
        return auditStatusStr;
    }

    public void setAuditStatusStr(String auditStatusStr) {
        this.auditStatusStr = auditStatusStr;
    }

    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    /**
     * Returns the int as stored. The class puts no limit on its range, so any int can come back,
     * not only 0 or 1.
     */
    public int getHeadPortraitFlag() {
        return headPortraitFlag;
    }

    public void setHeadPortraitFlag(int headPortraitFlag) {
        this.headPortraitFlag = headPortraitFlag;
    }

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }

    public int getVideoFlag() {
        return videoFlag;
    }

    public void setVideoFlag(int videoFlag) {
        this.videoFlag = videoFlag;
    }

    /**
     * Returns the raw String, which is null when never set.
     */
    public String getWorksRelationList() {
        return worksRelationList;
    }

    public void setWorksRelationList(String worksRelationList) {
        this.worksRelationList = worksRelationList;
    }

}

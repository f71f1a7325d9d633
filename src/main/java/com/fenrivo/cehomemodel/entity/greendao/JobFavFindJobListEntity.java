/*
 * Holds one record of forty-three values: thirty-nine Strings, three ints (id, sitePhotoFlag,
 * totalRecord) and a long (dbCreateTime). It is filled either all at once through the constructor,
 * whose parameters follow field order, or piece by piece through the setters. Every getter returns
 * exactly what was last stored. No method validates or parses a value, or keeps fields consistent
 * with one another.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "JOB_FAV_FIND_JOB_LIST_ENTITY" (fields as its callers use them).
 */
public class JobFavFindJobListEntity {

    /**
     * area, areaCode, city and province are four independent Strings, and nothing here checks that
     * they agree with one another.
     */
    private String area;
    private String areaCode;
    private String auditResult;
    private String auditStatus;
    private String city;
    /**
     * Several values come in pairs, such as createTime with createTimeStr and cutoffTime with
     * cutoffTimeStr. Each half is its own field, so updating one leaves the other unchanged, and
     * callers must set both to keep them in step.
     */
    private String createTime;
    private String createTimeStr;
    private String cutoffTime;
    private String cutoffTimeStr;
    /**
     * driverType, drivingYears and operationDirection are each paired with a Str field in the same
     * way, and neither half is derived from the other.
     */
    private String driverType;
    private String driverTypeStr;
    private String drivingYears;
    private String drivingYearsStr;
    /**
     * Kept as a String, so any arithmetic on it needs the caller to parse it and to handle null or
     * non-numeric text.
     */
    private String favoriteCount;
    /**
     * An int here, whereas JobFavResumeEntity keeps id as a String. It reads 0 when never set.
     */
    private int id;
    /**
     * Text rather than a boolean, so callers compare its content and must allow for null.
     */
    private String isFavorite;
    private String jobRequire;
    private String longTime;
    private String name;
    private String operationDirection;
    private String operationDirectionStr;
    private String otherDevice;
    private String otherWelfare;
    private String otherWorks;
    private String province;
    /**
     * settlementAmount and settlementAmountStr are separate Strings, and neither is computed from
     * the other or from settlementType.
     */
    private String settlementAmount;
    private String settlementAmountStr;
    private String settlementType;
    /**
     * status and statusStr are independent, like auditStatus and auditStatusStr. auditStatusStr is
     * declared far from auditStatus, so the constructor takes it near the end, right after
     * worksRelationStr.
     */
    private String status;
    private String statusStr;
    private String tel;
    private String updateTime;
    private String updateTimeStr;
    private String userId;
    /**
     * worksRelation and worksRelationStr follow the same pairing, with no link kept between the
     * two.
     */
    private String worksRelation;
    private String worksRelationStr;
    private String auditStatusStr;
    private String title;
    private String moreWelfare;
    /**
     * sitePhotoFlag is an int while otherWelfareFlag is a String, so the two flags need different
     * handling when read.
     */
    private int sitePhotoFlag;
    private String otherWelfareFlag;
    /**
     * dbCreateTime and totalRecord are primitives. They read 0 after the no-arg constructor, and a
     * stored 0 cannot be told apart from an unset value.
     */
    private long dbCreateTime;
    private int totalRecord;

    public JobFavFindJobListEntity() {
    }

    /**
     * Each of the forty-three arguments goes to the field of the same name, in declaration order.
     * The non-String ones sit at positions 15 (id), 40 (sitePhotoFlag), 42 (dbCreateTime) and 43
     * (totalRecord). Every other argument is a String, so swapping two of them, such as createTime
     * and createTimeStr, compiles and stores each value in the other's field.
     */
    public JobFavFindJobListEntity(String area, String areaCode, String auditResult, String auditStatus, String city, String createTime, String createTimeStr, String cutoffTime, String cutoffTimeStr, String driverType, String driverTypeStr, String drivingYears, String drivingYearsStr, String favoriteCount, int id, String isFavorite, String jobRequire, String longTime, String name, String operationDirection, String operationDirectionStr, String otherDevice, String otherWelfare, String otherWorks, String province, String settlementAmount, String settlementAmountStr, String settlementType, String status, String statusStr, String tel, String updateTime, String updateTimeStr, String userId, String worksRelation, String worksRelationStr, String auditStatusStr, String title, String moreWelfare, int sitePhotoFlag, String otherWelfareFlag, long dbCreateTime, int totalRecord) {
        // Plain reference assignment with no null checks or trimming, so a null argument stays
        // null.
        this.area = area;
        this.areaCode = areaCode;
        this.auditResult = auditResult;
        this.auditStatus = auditStatus;
        this.city = city;
        this.createTime = createTime;
        this.createTimeStr = createTimeStr;
        this.cutoffTime = cutoffTime;
        this.cutoffTimeStr = cutoffTimeStr;
        this.driverType = driverType;
        this.driverTypeStr = driverTypeStr;
        this.drivingYears = drivingYears;
        this.drivingYearsStr = drivingYearsStr;
        this.favoriteCount = favoriteCount;
        this.id = id;
        this.isFavorite = isFavorite;
        this.jobRequire = jobRequire;
        this.longTime = longTime;
        this.name = name;
        this.operationDirection = operationDirection;
        this.operationDirectionStr = operationDirectionStr;
        this.otherDevice = otherDevice;
        this.otherWelfare = otherWelfare;
        this.otherWorks = otherWorks;
        this.province = province;
        this.settlementAmount = settlementAmount;
        this.settlementAmountStr = settlementAmountStr;
        this.settlementType = settlementType;
        this.status = status;
        this.statusStr = statusStr;
        this.tel = tel;
        this.updateTime = updateTime;
        this.updateTimeStr = updateTimeStr;
        this.userId = userId;
        this.worksRelation = worksRelation;
        this.worksRelationStr = worksRelationStr;
        this.auditStatusStr = auditStatusStr;
        this.title = title;
        this.moreWelfare = moreWelfare;
        this.sitePhotoFlag = sitePhotoFlag;
        this.otherWelfareFlag = otherWelfareFlag;
        this.dbCreateTime = dbCreateTime;
        this.totalRecord = totalRecord;
    }

    /**
     * The getters return stored values directly, so a String field that was never set returns null
     * rather than an empty string.
     */
    public String getArea() {
        return area;
    }

    /**
     * The setters overwrite without checks and never touch a paired field.
     */
    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAuditResult() {
        return auditResult;
    }

    public void setAuditResult(String auditResult) {
        this.auditResult = auditResult;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getCutoffTime() {
        return cutoffTime;
    }

    public void setCutoffTime(String cutoffTime) {
        this.cutoffTime = cutoffTime;
    }

    public String getCutoffTimeStr() {
        return cutoffTimeStr;
    }

    public void setCutoffTimeStr(String cutoffTimeStr) {
        this.cutoffTimeStr = cutoffTimeStr;
    }

    public String getDriverType() {
        return driverType;
    }

    public void setDriverType(String driverType) {
        this.driverType = driverType;
    }

    public String getDriverTypeStr() {
        return driverTypeStr;
    }

    public void setDriverTypeStr(String driverTypeStr) {
        this.driverTypeStr = driverTypeStr;
    }

    public String getDrivingYears() {
        return drivingYears;
    }

    public void setDrivingYears(String drivingYears) {
        this.drivingYears = drivingYears;
    }

    public String getDrivingYearsStr() {
        return drivingYearsStr;
    }

    public void setDrivingYearsStr(String drivingYearsStr) {
        this.drivingYearsStr = drivingYearsStr;
    }

    public String getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(String favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    /**
     * Returns 0 for an entity built with the no-arg constructor and never given an id.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the raw text, and interpreting it is left to the caller.
     */
    public String getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getJobRequire() {
        return jobRequire;
    }

    public void setJobRequire(String jobRequire) {
        this.jobRequire = jobRequire;
    }

    public String getLongTime() {
        return longTime;
    }

    public void setLongTime(String longTime) {
        this.longTime = longTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOperationDirection() {
        return operationDirection;
    }

    public void setOperationDirection(String operationDirection) {
        this.operationDirection = operationDirection;
    }

    public String getOperationDirectionStr() {
        return operationDirectionStr;
    }

    public void setOperationDirectionStr(String operationDirectionStr) {
        this.operationDirectionStr = operationDirectionStr;
    }

    public String getOtherDevice() {
        return otherDevice;
    }

    public void setOtherDevice(String otherDevice) {
        this.otherDevice = otherDevice;
    }

    public String getOtherWelfare() {
        return otherWelfare;
    }

    public void setOtherWelfare(String otherWelfare) {
        this.otherWelfare = otherWelfare;
    }

    public String getOtherWorks() {
        return otherWorks;
    }

    public void setOtherWorks(String otherWorks) {
        this.otherWorks = otherWorks;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(String settlementAmount) {
        this.settlementAmount = settlementAmount;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWorksRelation() {
        return worksRelation;
    }

    public void setWorksRelation(String worksRelation) {
        this.worksRelation = worksRelation;
    }

    public String getWorksRelationStr() {
        return worksRelationStr;
    }

    public void setWorksRelationStr(String worksRelationStr) {
        this.worksRelationStr = worksRelationStr;
    }

    public String getAuditStatusStr() {
        return auditStatusStr;
    }

    public void setAuditStatusStr(String auditStatusStr) {
        this.auditStatusStr = auditStatusStr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoreWelfare() {
        return moreWelfare;
    }

    public void setMoreWelfare(String moreWelfare) {
        this.moreWelfare = moreWelfare;
    }

    public int getSitePhotoFlag() {
        return sitePhotoFlag;
    }

    public void setSitePhotoFlag(int sitePhotoFlag) {
        this.sitePhotoFlag = sitePhotoFlag;
    }

    public String getOtherWelfareFlag() {
        return otherWelfareFlag;
    }

    public void setOtherWelfareFlag(String otherWelfareFlag) {
        this.otherWelfareFlag = otherWelfareFlag;
    }

    /**
     * Returns the long exactly as stored. This class never fills it in itself, so it stays 0
     * unless a caller sets it.
     */
    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

    /**
     * Returns whatever the constructor or setTotalRecord stored, since nothing here counts
     * records.
     */
    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

}

/*
 * Holds one entry of a job-resume list as a plain mutable bean. Each private field has a getter
 * that returns it and a setter that replaces it, with no validation, formatting or derived values.
 * Instances are Serializable and are built in one of two ways: empty through the no-argument
 * constructor and then filled field by field, or in one call through the all-field constructor.
 * Raw values and their display strings sit side by side as separate fields, and nothing here keeps
 * a pair in step.
 */
package com.fenrivo.cehomemodel.entity.greendao;

import java.io.Serializable;

public class JobResumeListEntity implements Serializable {

	/**
	 * Fixed stream version id: objects serialized earlier deserialize only while this value stays
	 * the same, and changing it makes such data fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 60869879553415240L;
    /**
     * Starts at 2 for objects made with the no-argument constructor. The all-field constructor
     * overwrites it with its last argument, so a caller passing 0 there loses this default.
     */
    private int videoFlag = 2;

    private String area;
    private String deviceStr;
    private String driverType;
    private String drivingYears;
    private String drivingYearsStr;
    private String headPortrait;
    private String id;
    private String name;
    /**
     * Stored as text, not a number, so this class does no arithmetic or parsing on it.
     * settlementAmountStr is a separate field that this setter never touches.
     */
    private String settlementAmount;
    private String settlementType;
    private String settlementAmountStr;
    private String settlementTypeStr;
    private String title;
    private String videoFlagStr;
    /**
     * Kept as one String rather than a collection, so any list structure it carries is produced
     * and read by callers.
     */
    private String worksRelationList;

    /**
     * A primitive long, so it reads 0 until set, whereas the String fields read null.
     */
    private long dbCreateTime;
    private String totalRecord;
    private String userId;
    private String citycode;
    /**
     * A primitive int that is 0 in an empty instance, unlike videoFlag, which has an explicit
     * starting value.
     */
    private int    headPortraitFlag;

    public int getVideoFlag() {
        return videoFlag;
    }

    public void setVideoFlag(int videoFlag) {
        this.videoFlag = videoFlag;
    }

    /**
     * Declared between accessor methods but still an ordinary instance field, since Java accepts
     * field declarations anywhere in the class body.
     */
    private String updateTimeStr;

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }

    public int getHeadPortraitFlag() {
        return headPortraitFlag;
    }

    public void setHeadPortraitFlag(int headPortraitFlag) {
        this.headPortraitFlag = headPortraitFlag;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(String totalRecord) {
        this.totalRecord = totalRecord;
    }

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

    public String getSettlementTypeStr() {
        return settlementTypeStr;
    }

    public void setSettlementTypeStr(String settlementTypeStr) {
        this.settlementTypeStr = settlementTypeStr;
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

    public String getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(String settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getDrivingYearsStr() {
        return drivingYearsStr;
    }

    public void setDrivingYearsStr(String drivingYearsStr) {
        this.drivingYearsStr = drivingYearsStr;
    }

    public String getDrivingYears() {
        return drivingYears;
    }

    public void setDrivingYears(String drivingYears) {
        this.drivingYears = drivingYears;
    }

    public String getDriverType() {
        return driverType;
    }

    public void setDriverType(String driverType) {
        this.driverType = driverType;
    }

    public String getDeviceStr() {
        return deviceStr;
    }

    public void setDeviceStr(String deviceStr) {
        this.deviceStr = deviceStr;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getWorksRelationList() {
        return worksRelationList;
    }

    public void setWorksRelationList(String worksRelationList) {
        this.worksRelationList = worksRelationList;
    }

    public String getVideoFlagStr() {
        return videoFlagStr;
    }

    public void setVideoFlagStr(String videoFlagStr) {
        this.videoFlagStr = videoFlagStr;
    }

    /**
     * Leaves every String null, dbCreateTime and headPortraitFlag at 0 and videoFlag at 2, for
     * callers that fill the object through setters.
     */
    public JobResumeListEntity() {
    }



    /**
     * Copies all 22 arguments straight into fields without checks. The parameter order differs
     * from the field declaration order and ends with updateTimeStr, worksRelationList and
     * videoFlag, so positional callers must follow this signature. Because most parameters are
     * adjacent Strings, a swapped pair still compiles.
     */
    public JobResumeListEntity(String area, String deviceStr, String driverType, String drivingYears, String drivingYearsStr,
                               String headPortrait, String id, String name, String settlementAmount, String settlementType,
                               String settlementAmountStr, String settlementTypeStr, String title, String videoFlagStr, long dbCreateTime,
                               String totalRecord, String userId, String citycode, int headPortraitFlag, String updateTimeStr,
                               String worksRelationList, int videoFlag) {
        this.area = area;
        this.deviceStr = deviceStr;
        this.driverType = driverType;
        this.drivingYears = drivingYears;
        this.drivingYearsStr = drivingYearsStr;
        this.headPortrait = headPortrait;
        this.id = id;
        this.name = name;
        this.settlementAmount = settlementAmount;
        this.settlementType = settlementType;
        this.settlementAmountStr = settlementAmountStr;
        this.settlementTypeStr = settlementTypeStr;
        this.title = title;
        this.videoFlagStr = videoFlagStr;
        this.dbCreateTime = dbCreateTime;
        this.totalRecord = totalRecord;
        this.userId = userId;
        this.citycode = citycode;
        this.headPortraitFlag = headPortraitFlag;
        this.updateTimeStr = updateTimeStr;
        this.worksRelationList = worksRelationList;
        // Assigned last and replaces the initializer's 2, because field initializers run before
        // the constructor body.
        this.videoFlag = videoFlag;
    }
}

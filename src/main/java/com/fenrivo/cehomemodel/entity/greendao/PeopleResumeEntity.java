/*
 * Holds one resume record as a plain mutable bean. Its 43 fields can be set all at once through
 * the positional constructor or one at a time through setters, and getters return them unchanged.
 * 40 of the fields are Strings; dbCreateTime is a long and the two flags are ints. Nothing is
 * computed, checked or converted, so whatever reference goes in is the one that comes out. After
 * the no-arg constructor every String is null and the three primitives are 0, so code that fills
 * the object piecemeal must set every field it later reads.
 */
package com.fenrivo.cehomemodel.entity.greendao;

public class PeopleResumeEntity {

    /**
     * The only long field, and the only one whose accessors come before the constructors. Being
     * primitive, it reads 0, never null, until it is set.
     */
    private long dbCreateTime;
    /**
     * area, areaCode, province and city are stored as separate Strings. Nothing here derives one
     * from another or checks that they agree.
     */
    private String area;
    private String areaCode;
    private String askFor;
    private String auditResult;
    private String auditStatus;
    /**
     * Each ...Str field (auditStatusStr, drivingYearsStr, operationDirectionStr,
     * settlementAmountStr, settlementTypeStr, statusStr, updateTimeStr, worksRelationStr) is held
     * apart from its plain twin. Setting one leaves the other as it was, so callers must update
     * both together.
     */
    private String auditStatusStr;
    private String city;
    private String createTime;
    private String deviceStr;
    private String driverType;
    /**
     * Held as a String rather than a number. Code that needs arithmetic must parse it and handle
     * null or non-numeric text itself.
     */
    private String drivingYears;
    private String drivingYearsStr;
    /**
     * A String like drivingYears, so comparing two counts as text orders "10" before "9". Parse
     * first.
     */
    private String favoriteCount;
    private String favoriteFlag;
    private String headPortrait;
    private String id;
    private String name;
    /**
     * nextId and preId are only stored ids. This class never follows or checks them, so either may
     * be null or equal to id.
     */
    private String nextId;
    private String operationDirection;
    private String operationDirectionStr;
    private String otherDevice;
    private String otherWorks;
    private String preId;
    private String province;
    /**
     * Stored as text. Its Str twin is a separate field that is not recomputed when this one
     * changes.
     */
    private String settlementAmount;
    private String settlementAmountStr;
    private String settlementType;
    private String settlementTypeStr;
    private String status;
    private String statusStr;
    private String tel;
    private String title;
    private String updateTime;
    private String updateTimeStr;
    private String userId;
    /**
     * A single String, not a collection. Splitting it into several paths is up to the code that
     * reads it.
     */
    private String videoPaths;
    private String workExperience;
    private String worksRelation;
    private String worksRelationStr;
    /**
     * Unlike the String fields, both flags are primitive ints. An unset flag reads 0, which cannot
     * be told apart from an explicit 0.
     */
    private int headPortraitFlag;//头像审核成功状态
    private int videoFlag;//视频审核成功状态
    /**
     * Despite the name, this is one String and not a collection. Any list form must be encoded and
     * decoded by callers.
     */
    private String worksRelationList;

    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

    /**
     * Assigns all 43 fields in declaration order, one parameter each, with no checks. The long is
     * 1st, the two ints are 41st and 42nd, and everything else is a String. Swapping two adjacent
     * String arguments still compiles and silently stores values under the wrong fields, so call
     * sites must follow this exact order.
     */
    public PeopleResumeEntity(long dbCreateTime, String area, String areaCode,
                              String askFor, String auditResult, String auditStatus,
                              String auditStatusStr, String city, String createTime,
                              String deviceStr, String driverType, String drivingYears,
                              String drivingYearsStr, String favoriteCount,
                              String favoriteFlag, String headPortrait, String id,
                              String name, String nextId, String operationDirection,
                              String operationDirectionStr, String otherDevice,
                              String otherWorks, String preId, String province,
                              String settlementAmount, String settlementAmountStr,
                              String settlementType, String settlementTypeStr,
                              String status, String statusStr, String tel, String title,
                              String updateTime, String updateTimeStr, String userId,
                              String videoPaths, String workExperience,
                              String worksRelation, String worksRelationStr,
                              int headPortraitFlag, int videoFlag,
                              String worksRelationList) {
        this.dbCreateTime = dbCreateTime;
        this.area = area;
        this.areaCode = areaCode;
        this.askFor = askFor;
        this.auditResult = auditResult;
        this.auditStatus = auditStatus;
        this.auditStatusStr = auditStatusStr;
        this.city = city;
        this.createTime = createTime;
        this.deviceStr = deviceStr;
        this.driverType = driverType;
        this.drivingYears = drivingYears;
        this.drivingYearsStr = drivingYearsStr;
        this.favoriteCount = favoriteCount;
        this.favoriteFlag = favoriteFlag;
        this.headPortrait = headPortrait;
        this.id = id;
        this.name = name;
        this.nextId = nextId;
        this.operationDirection = operationDirection;
        this.operationDirectionStr = operationDirectionStr;
        this.otherDevice = otherDevice;
        this.otherWorks = otherWorks;
        this.preId = preId;
        this.province = province;
        this.settlementAmount = settlementAmount;
        this.settlementAmountStr = settlementAmountStr;
        this.settlementType = settlementType;
        this.settlementTypeStr = settlementTypeStr;
        this.status = status;
        this.statusStr = statusStr;
        this.tel = tel;
        this.title = title;
        this.updateTime = updateTime;
        this.updateTimeStr = updateTimeStr;
        this.userId = userId;
        this.videoPaths = videoPaths;
        this.workExperience = workExperience;
        this.worksRelation = worksRelation;
        this.worksRelationStr = worksRelationStr;
        this.headPortraitFlag = headPortraitFlag;
        this.videoFlag = videoFlag;
        this.worksRelationList = worksRelationList;
    }

    /**
     * Leaves every field at its Java default: null Strings, and 0 for dbCreateTime and both flags.
     * Setters fill the object afterwards.
     */
    public PeopleResumeEntity() {
    }

    public String getArea() {
        return this.area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAskFor() {
        return this.askFor;
    }

    public void setAskFor(String askFor) {
        this.askFor = askFor;
    }

    public String getAuditResult() {
        return this.auditResult;
    }

    public void setAuditResult(String auditResult) {
        this.auditResult = auditResult;
    }

    public String getAuditStatus() {
        return this.auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditStatusStr() {
        return this.auditStatusStr;
    }

    public void setAuditStatusStr(String auditStatusStr) {
        this.auditStatusStr = auditStatusStr;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeviceStr() {
        return this.deviceStr;
    }

    public void setDeviceStr(String deviceStr) {
        this.deviceStr = deviceStr;
    }

    public String getDriverType() {
        return this.driverType;
    }

    public void setDriverType(String driverType) {
        this.driverType = driverType;
    }

    public String getDrivingYears() {
        return this.drivingYears;
    }

    public void setDrivingYears(String drivingYears) {
        this.drivingYears = drivingYears;
    }

    public String getDrivingYearsStr() {
        return this.drivingYearsStr;
    }

    public void setDrivingYearsStr(String drivingYearsStr) {
        this.drivingYearsStr = drivingYearsStr;
    }

    public String getFavoriteCount() {
        return this.favoriteCount;
    }

    public void setFavoriteCount(String favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public String getFavoriteFlag() {
        return this.favoriteFlag;
    }

    public void setFavoriteFlag(String favoriteFlag) {
        this.favoriteFlag = favoriteFlag;
    }

    public String getHeadPortrait() {
        return this.headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    /**
     * Returns the stored id as-is. The class does not override equals or hashCode, so two entities
     * with the same id are still distinct objects in sets and maps.
     */
    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNextId() {
        return this.nextId;
    }

    public void setNextId(String nextId) {
        this.nextId = nextId;
    }

    public String getOperationDirection() {
        return this.operationDirection;
    }

    public void setOperationDirection(String operationDirection) {
        this.operationDirection = operationDirection;
    }

    public String getOperationDirectionStr() {
        return this.operationDirectionStr;
    }

    public void setOperationDirectionStr(String operationDirectionStr) {
        this.operationDirectionStr = operationDirectionStr;
    }

    public String getOtherDevice() {
        return this.otherDevice;
    }

    public void setOtherDevice(String otherDevice) {
        this.otherDevice = otherDevice;
    }

    public String getOtherWorks() {
        return this.otherWorks;
    }

    public void setOtherWorks(String otherWorks) {
        this.otherWorks = otherWorks;
    }

    public String getPreId() {
        return this.preId;
    }

    public void setPreId(String preId) {
        this.preId = preId;
    }

    public String getProvince() {
        return this.province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getSettlementAmount() {
        return this.settlementAmount;
    }

    public void setSettlementAmount(String settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public String getSettlementAmountStr() {
        return this.settlementAmountStr;
    }

    /**
     * Changes only settlementAmountStr, never settlementAmount. Keep the pair consistent at the
     * call site.
     */
    public void setSettlementAmountStr(String settlementAmountStr) {
        this.settlementAmountStr = settlementAmountStr;
    }

    public String getSettlementType() {
        return this.settlementType;
    }

    public void setSettlementType(String settlementType) {
        this.settlementType = settlementType;
    }

    public String getSettlementTypeStr() {
        return this.settlementTypeStr;
    }

    public void setSettlementTypeStr(String settlementTypeStr) {
        this.settlementTypeStr = settlementTypeStr;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusStr() {
        return this.statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getTel() {
        return this.tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTimeStr() {
        return this.updateTimeStr;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVideoPaths() {
        return this.videoPaths;
    }

    public void setVideoPaths(String videoPaths) {
        this.videoPaths = videoPaths;
    }

    public String getWorkExperience() {
        return this.workExperience;
    }

    public void setWorkExperience(String workExperience) {
        this.workExperience = workExperience;
    }

    public String getWorksRelation() {
        return this.worksRelation;
    }

    public void setWorksRelation(String worksRelation) {
        this.worksRelation = worksRelation;
    }

    public String getWorksRelationStr() {
        return this.worksRelationStr;
    }

    public void setWorksRelationStr(String worksRelationStr) {
        this.worksRelationStr = worksRelationStr;
    }

    /**
     * Returns the raw String. Any parsing into list items happens outside this class.
     */
    public String getWorksRelationList() {
        return this.worksRelationList;
    }

    public void setWorksRelationList(String worksRelationList) {
        this.worksRelationList = worksRelationList;
    }

    /**
     * Returns 0 when the flag was never set, the same as an explicit 0.
     */
    public int getVideoFlag() {
        return this.videoFlag;
    }

    public void setVideoFlag(int videoFlag) {
        this.videoFlag = videoFlag;
    }

    public int getHeadPortraitFlag() {
        return this.headPortraitFlag;
    }

    /**
     * Accepts any int. No range of flag values is enforced here.
     */
    public void setHeadPortraitFlag(int headPortraitFlag) {
        this.headPortraitFlag = headPortraitFlag;
    }
}

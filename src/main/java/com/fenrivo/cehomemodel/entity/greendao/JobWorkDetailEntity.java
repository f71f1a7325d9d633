/*
 * Holds the full detail of one job posting as a Serializable mutable bean. Each private field has
 * a getter that returns it and a setter that replaces it, with no checks, conversions or side
 * effects. An instance is either made empty with the no-argument constructor and filled through
 * setters, or populated in one call through the 56-argument constructor, which sets every field.
 * Many values appear twice, as a raw field and a matching Str field, and the two are stored
 * independently, so whoever fills the object keeps them consistent.
 */
package com.fenrivo.cehomemodel.entity.greendao;

import java.io.Serializable;

public class JobWorkDetailEntity implements Serializable {

    /**
     * Explicit stream version id: keeping it fixed lets previously serialized objects be read back
     * after recompiling, while changing it makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = -1295109138366417601L;

    private String area;
    private String areaCode;
    private String auditResult;
    private String auditStatus;
    private String city;
    /**
     * Held as a String while cutoffTime is a long, so the two times can only be compared after
     * this one is parsed elsewhere.
     */
    private String createTime;
    private String createTimeStr;
    /**
     * A primitive long that reads 0 until set. cutoffTimeStr is a separate text field, and no code
     * here derives it from this value.
     */
    private long    cutoffTime;
    private String cutoffTimeStr;
    private String driverType;
    private String driverTypeStr;
    private String drivingYears;
    private String drivingYearsStr;
    /**
     * setFavoriteCount replaces this value outright, since the class has no increment or
     * decrement. isFavorite is an independent String that is not updated with it.
     */
    private int    favoriteCount;
    private String id;
    private String isFavorite;
    private String jobRequire;
    /**
     * Held as a String, and this class neither parses nor validates it.
     */
    private String longTime;
    private String name;
    private String operationDirection;
    private String operationDirectionStr;
    private String otherDevice;
    private String otherWelfare;
    private String otherWorks;
    private String province;
    private String settlementAmount;
    private String settlementAmountStr;
    private String settlementType;
    private String settlementTypeStr;
    /**
     * Numeric status stored as an int that defaults to 0, alongside statusStr text that is set
     * separately.
     */
    private int    status;
    private String statusStr;
    /**
     * Stored exactly as given, with no format check in the setter or the constructor.
     */
    private String tel;
    private String updateTime;
    private String userId;
    private String worksRelation;
    private String updateTimeStr;
    private String worksRelationStr;
    /**
     * A primitive long, so an empty instance reports 0 rather than null.
     */
    private long   dbCreateTime;
    private String title;
    /**
     * A String, so any count here is text, and no numeric range is enforced.
     */
    private String humanCount;
    private String moreWelfareList;
    private String moreWelfareListStr;
    private String shiftType;
    private String shiftTypeStr;
    /**
     * A String flag paired with useHammerFlagStr, which is declared further down. The two have
     * separate setters and never change together.
     */
    private String useHammerFlag;
    /**
     * The only field with an initializer, so an empty instance returns an empty string from
     * getSitePhotoList instead of null. The all-field constructor assigns its argument as given,
     * so a null passed there replaces this empty string.
     */
    private String sitePhotoList = "";
    private String userAvatar;
    private String userName;
    private String shareUrl;
    private String legalizeType;



    /**
     * Declared after the main field block, as are replaceFlagStr, userMark, verificationCode, type
     * and useHammerFlagStr. All of them are ordinary instance fields that serialize with the rest
     * of the object.
     */
    private String replaceFlag;

    public String getReplaceFlag() {
        return replaceFlag;
    }

    public void setReplaceFlag(String replaceFlag) {
        this.replaceFlag = replaceFlag;
    }

    public String getReplaceFlagStr() {
        return replaceFlagStr;
    }

    public void setReplaceFlagStr(String replaceFlagStr) {
        this.replaceFlagStr = replaceFlagStr;
    }

    /**
     * Declared below the accessors that use it, which Java allows because instance fields are
     * visible across the whole class body.
     */
    private String replaceFlagStr;

    public String getUserMark() {
        return userMark;
    }

    public void setUserMark(String userMark) {
        this.userMark = userMark;
    }

    private String userMark;

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    private String verificationCode;
    /**
     * A primitive int that defaults to 0. In the all-field constructor it is the third-from-last
     * argument, between useHammerFlagStr and verificationCode.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUseHammerFlagStr() {
        return useHammerFlagStr;
    }

    public void setUseHammerFlagStr(String useHammerFlagStr) {
        this.useHammerFlagStr = useHammerFlagStr;
    }

    private String useHammerFlagStr;
    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getSitePhotoList() {
        return sitePhotoList;
    }

    /**
     * Accepts null, which replaces the empty-string default from the declaration.
     */
    public void setSitePhotoList(String sitePhotoList) {
        this.sitePhotoList = sitePhotoList;
    }

    public String getUseHammerFlag() {
        return useHammerFlag;
    }

    public void setUseHammerFlag(String useHammerFlag) {
        this.useHammerFlag = useHammerFlag;
    }

    public String getShiftTypeStr() {
        return shiftTypeStr;
    }

    public void setShiftTypeStr(String shiftTypeStr) {
        this.shiftTypeStr = shiftTypeStr;
    }

    public String getShiftType() {
        return shiftType;
    }

    public void setShiftType(String shiftType) {
        this.shiftType = shiftType;
    }

    public String getMoreWelfareListStr() {
        return moreWelfareListStr;
    }

    public void setMoreWelfareListStr(String moreWelfareListStr) {
        this.moreWelfareListStr = moreWelfareListStr;
    }

    public String getMoreWelfareList() {
        return moreWelfareList;
    }

    public void setMoreWelfareList(String moreWelfareList) {
        this.moreWelfareList = moreWelfareList;
    }

    public String getHumanCount() {
        return humanCount;
    }

    public void setHumanCount(String humanCount) {
        this.humanCount = humanCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

    public String getWorksRelationStr() {
        return worksRelationStr;
    }

    public void setWorksRelationStr(String worksRelationStr) {
        this.worksRelationStr = worksRelationStr;
    }

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }

    public String getWorksRelation() {
        return worksRelation;
    }

    public void setWorksRelation(String worksRelation) {
        this.worksRelation = worksRelation;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSettlementTypeStr() {
        return settlementTypeStr;
    }

    public void setSettlementTypeStr(String settlementTypeStr) {
        this.settlementTypeStr = settlementTypeStr;
    }

    public String getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(String settlementType) {
        this.settlementType = settlementType;
    }

    public String getSettlementAmountStr() {
        return settlementAmountStr;
    }

    public void setSettlementAmountStr(String settlementAmountStr) {
        this.settlementAmountStr = settlementAmountStr;
    }

    public String getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(String settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getOtherWorks() {
        return otherWorks;
    }

    public void setOtherWorks(String otherWorks) {
        this.otherWorks = otherWorks;
    }

    public String getOtherWelfare() {
        return otherWelfare;
    }

    public void setOtherWelfare(String otherWelfare) {
        this.otherWelfare = otherWelfare;
    }

    public String getOtherDevice() {
        return otherDevice;
    }

    public void setOtherDevice(String otherDevice) {
        this.otherDevice = otherDevice;
    }

    public String getOperationDirectionStr() {
        return operationDirectionStr;
    }

    public void setOperationDirectionStr(String operationDirectionStr) {
        this.operationDirectionStr = operationDirectionStr;
    }

    public String getOperationDirection() {
        return operationDirection;
    }

    public void setOperationDirection(String operationDirection) {
        this.operationDirection = operationDirection;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLongTime() {
        return longTime;
    }

    public void setLongTime(String longTime) {
        this.longTime = longTime;
    }

    public String getJobRequire() {
        return jobRequire;
    }

    public void setJobRequire(String jobRequire) {
        this.jobRequire = jobRequire;
    }

    public String getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    /**
     * Accepts any int, including negatives, because no range is enforced.
     */
    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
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

    public String getDriverTypeStr() {
        return driverTypeStr;
    }

    public void setDriverTypeStr(String driverTypeStr) {
        this.driverTypeStr = driverTypeStr;
    }

    public String getDriverType() {
        return driverType;
    }

    public void setDriverType(String driverType) {
        this.driverType = driverType;
    }

    public String getCutoffTimeStr() {
        return cutoffTimeStr;
    }

    public void setCutoffTimeStr(String cutoffTimeStr) {
        this.cutoffTimeStr = cutoffTimeStr;
    }

    public long getCutoffTime() {
        return cutoffTime;
    }

    public void setCutoffTime(long cutoffTime) {
        this.cutoffTime = cutoffTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditResult() {
        return auditResult;
    }

    public void setAuditResult(String auditResult) {
        this.auditResult = auditResult;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLegalizeType() {
        return legalizeType;
    }

    public void setLegalizeType(String legalizeType) {
        this.legalizeType = legalizeType;
    }

    /**
     * Leaves sitePhotoList as an empty string, the int and long fields at 0 and every other String
     * null, for callers that then fill the object through setters.
     */
    public JobWorkDetailEntity() {

    }


    /**
     * Copies each of its 56 arguments into the field of the same name with no checks. The
     * parameters follow the field block down to legalizeType, then continue with replaceFlag,
     * replaceFlagStr, useHammerFlagStr, type, verificationCode and userMark. That order matches
     * neither the later declarations nor the accessors. Since most parameters are Strings, an
     * argument shifted by one position still compiles and lands in the wrong field.
     */
    public JobWorkDetailEntity(String area, String areaCode, String auditResult, String auditStatus, String city,
                               String createTime, String createTimeStr, long cutoffTime, String cutoffTimeStr,
                               String driverType, String driverTypeStr, String drivingYears, String drivingYearsStr,
                               int favoriteCount, String id, String isFavorite, String jobRequire, String longTime,
                               String name, String operationDirection, String operationDirectionStr, String otherDevice,
                               String otherWelfare, String otherWorks, String province, String settlementAmount,
                               String settlementAmountStr, String settlementType, String settlementTypeStr, int status,
                               String statusStr, String tel, String updateTime, String userId, String worksRelation,
                               String updateTimeStr, String worksRelationStr, long dbCreateTime, String title, String humanCount,String moreWelfareList,String moreWelfareListStr,String shiftType,String shiftTypeStr,String useHammerFlag,String sitePhotoList,String userAvatar ,String userName,String shareUrl,String legalizeType, String replaceFlag,
                               String replaceFlagStr,String useHammerFlagStr,int type,String verificationCode, String userMark
        ) {
        this.area = area;
        this.areaCode = areaCode;
        this.auditResult = auditResult;
        this.auditStatus = auditStatus;
        this.city = city;
        this.createTime = createTime;
        this.createTimeStr = createTimeStr;
        // The only long parameters are cutoffTime and dbCreateTime, and the only int ones are
        // favoriteCount, status and type. Every other position takes a String.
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
        this.settlementTypeStr = settlementTypeStr;
        this.status = status;
        this.statusStr = statusStr;
        this.tel = tel;
        this.updateTime = updateTime;
        this.userId = userId;
        this.worksRelation = worksRelation;
        this.updateTimeStr = updateTimeStr;
        this.worksRelationStr = worksRelationStr;
        this.dbCreateTime = dbCreateTime;
        this.title = title;
        this.humanCount = humanCount;
        this.moreWelfareList = moreWelfareList;
        this.moreWelfareListStr = moreWelfareListStr;
        // shiftTypeStr is assigned before shiftType, the reverse of the parameter order. The
        // assignments are independent, so their order has no effect.
        this.shiftTypeStr = shiftTypeStr;
        this.shiftType = shiftType;
        this.useHammerFlag = useHammerFlag;
        // Overrides the empty-string initializer, which has already run before this body, so
        // passing null here leaves the field null.
        this.sitePhotoList = sitePhotoList;
        this.userAvatar = userAvatar;
        this.userName = userName;
        this.shareUrl = shareUrl;
        this.legalizeType = legalizeType;

        // The last six assignments fill the fields declared among the accessors. Omitting any of
        // them would leave that field at null or 0 after this constructor.
        this.replaceFlag = replaceFlag;
        this.replaceFlagStr = replaceFlagStr;
        this.useHammerFlagStr = useHammerFlagStr;
        this.type = type;
        this.verificationCode = verificationCode;
        this.userMark = userMark;



    }
}

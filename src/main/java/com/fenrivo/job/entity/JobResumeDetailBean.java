/*
 * Carries one resume between the network, the stored JSON, the two publish steps and the save or
 * edit requests. Every value, including dictionary keys, ids and counts, is a String. Most key
 * fields pair with a *Str text field, and the two are set separately, so code that changes a key
 * must also set its text or the pair disagrees. Being Serializable, with its nested video type
 * Serializable too, lets the whole bean travel as an Intent extra. Fields that have only getters
 * are filled only by parsing.
 */
package com.fenrivo.job.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A resume as the resume requests return it (kept as JSON in JobResumeEntity and read back with
 * Gson) and as the publish screens fill it before JobSaveResumeApi / JobEditResumeApi send it.
 * The *Str fields hold the dictionary texts of the matching key fields.
 */
public class JobResumeDetailBean implements Serializable {
    /**
     * city, county and province have no setters. Screens can change only area and areaCode, while
     * the other three keep whatever the JSON supplied.
     */
    private String area;
    private String areaCode;
    private String askFor;
    /**
     * auditStatus, createTime, favoriteCount, favoriteFlag, legalizeType, shareUrl, title,
     * updateTimeStr, userAvatar, userId, userMark, userName and videoPaths likewise have getters
     * only. They carry server values through unchanged.
     */
    private String auditStatus;
    private String city;
    private String county;
    private String createTime;
    private String deviceStr;
    private String driverType;
    private String drivingYears;
    private String drivingYearsStr;
    private String favoriteCount;
    private String favoriteFlag;
    private String headPortrait;
    private String id;
    private String legalizeType;
    private String name;
    private String operationDirection;
    private String operationDirectionStr;
    private String otherDevice;
    private String province;
    private String repairFlag;
    private String repairFlagStr;
    private String replaceFlag;
    private String settlementAmount;
    private String settlementAmountStr;
    private String settlementType;
    private String shareUrl;
    private String status;
    private String statusStr;
    private String tel;
    private String title;
    private String trailerFlag;
    private String trailerFlagStr;
    private String updateTimeStr;
    private String useHammerFlag;
    private String useHammerFlagStr;
    private String userAvatar;
    private String userId;
    private String userMark;
    private String userName;
    private String verifycode;
    /**
     * videoPaths has no setter while videoList does, so edits go to the list and this string stays
     * as parsed.
     */
    private String videoPaths;
    private String workExperience;
    private String workRegion;
    private String workRegionStr;
    /**
     * worksRelation, worksRelationStr and worksRelationList are set through separate setters;
     * nothing here derives one from another.
     */
    private String worksRelation;
    private String worksRelationStr;
    private String replaceFlagStr;
    private String settlementTypeStr;
    /**
     * Unlike the dictionary bean's lists, neither list here has an initial value. Each stays null
     * until parsed or set, so callers must check for null.
     */
    private List<String> worksRelationList;
    private List<VideoListBean> videoList;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAskFor() {
        return askFor;
    }

    public void setAskFor(String askFor) {
        this.askFor = askFor;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceStr() {
        return deviceStr;
    }

    public void setDeviceStr(String deviceStr) {
        this.deviceStr = deviceStr;
    }

    public String getDriverType() {
        return driverType;
    }

    public void setDriverType(String driverType) {
        this.driverType = driverType;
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

    public String getFavoriteFlag() {
        return favoriteFlag;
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

    public String getLegalizeType() {
        return legalizeType;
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

    public String getProvince() {
        return province;
    }

    public String getRepairFlag() {
        return repairFlag;
    }

    public void setRepairFlag(String repairFlag) {
        this.repairFlag = repairFlag;
    }

    public String getRepairFlagStr() {
        return repairFlagStr;
    }

    public void setRepairFlagStr(String repairFlagStr) {
        this.repairFlagStr = repairFlagStr;
    }

    public String getReplaceFlag() {
        return replaceFlag;
    }

    public void setReplaceFlag(String replaceFlag) {
        this.replaceFlag = replaceFlag;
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

    public String getShareUrl() {
        return shareUrl;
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

    public String getTitle() {
        return title;
    }

    public String getTrailerFlag() {
        return trailerFlag;
    }

    public void setTrailerFlag(String trailerFlag) {
        this.trailerFlag = trailerFlag;
    }

    public String getTrailerFlagStr() {
        return trailerFlagStr;
    }

    public void setTrailerFlagStr(String trailerFlagStr) {
        this.trailerFlagStr = trailerFlagStr;
    }

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public String getUseHammerFlag() {
        return useHammerFlag;
    }

    public void setUseHammerFlag(String useHammerFlag) {
        this.useHammerFlag = useHammerFlag;
    }

    public String getUseHammerFlagStr() {
        return useHammerFlagStr;
    }

    public void setUseHammerFlagStr(String useHammerFlagStr) {
        this.useHammerFlagStr = useHammerFlagStr;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserMark() {
        return userMark;
    }

    public String getUserName() {
        return userName;
    }

    public String getVerifycode() {
        return verifycode;
    }

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
    }

    public String getVideoPaths() {
        return videoPaths;
    }

    public String getWorkExperience() {
        return workExperience;
    }

    public void setWorkExperience(String workExperience) {
        this.workExperience = workExperience;
    }

    public String getWorkRegion() {
        return workRegion;
    }

    public void setWorkRegion(String workRegion) {
        this.workRegion = workRegion;
    }

    public String getWorkRegionStr() {
        return workRegionStr;
    }

    public void setWorkRegionStr(String workRegionStr) {
        this.workRegionStr = workRegionStr;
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

    public List<String> getWorksRelationList() {
        return worksRelationList;
    }

    /**
     * Returns null when neither the JSON nor setVideoList supplied a list.
     */
    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoListBean> videoList) {
        this.videoList = videoList;
    }

    /**
     * replaceFlagStr has a getter and no setter, so only parsing fills it, even though replaceFlag
     * itself can be set.
     */
    public String getReplaceFlagStr() {
        return replaceFlagStr;
    }

    /**
     * settlementTypeStr has a setter and no getter, so its value leaves this class only through
     * serialization or Gson.
     */
    public void setSettlementTypeStr(String settlementTypeStr) {
        this.settlementTypeStr = settlementTypeStr;
    }

    public void setWorksRelationList(List<String> worksRelationList) {
        this.worksRelationList = worksRelationList;
    }

    /** One video of the resume: its file and its cover picture. */
    public static class VideoListBean implements Serializable {
        /**
         * VideoListBean must stay Serializable, because the outer bean's list of these is written
         * whenever the bean goes into an Intent extra, and a non-serializable element would make
         * that write fail.
         */
        private String videoPath;
        private String videoThumb;

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public String getVideoThumb() {
            return videoThumb;
        }

        public void setVideoThumb(String videoThumb) {
            this.videoThumb = videoThumb;
        }
    }
}

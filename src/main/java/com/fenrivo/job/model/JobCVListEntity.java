/*
 * A plain serializable holder for one list row in which every field is a String with a getter and
 * setter, and no method validates, converts or checks for null. Several values come as a raw field
 * plus a "Str" twin (drivingYears, settlementType, settlementAmount, videoFlag, updateTime). The
 * class never derives one from the other, so whoever fills an instance must set both sides
 * consistently.
 */
package com.fenrivo.job.model;

import java.io.Serializable;

public class JobCVListEntity implements Serializable 
{
        private String id; 
        private String name;
        /**
         * Held as text, not a number, so any arithmetic or sorting on years needs parsing by the
         * caller.
         */
        private String drivingYears; /// 开车年限 
        private String settlementType; /// 结算方式
        private String settlementAmount; /// 结算价格
        private String headPortrait;
        private String area;
        private String userId;
        /**
         * Plain String; any splitting into several specs is left to the code that reads the value.
         */
        private String deviceStr; /// 规格
        private String drivingYearsStr; /// 多少年 逗号分隔
        private String settlementAmountStr; /// 结算金额 多个逗号分隔
        private String settlementTypeStr;/// 结算方式 多个逗号分隔
        private String title;
        /**
         * Pairs with videoFlagStr below; the two are stored independently and neither setter
         * touches the other.
         */
        private String videoFlag;//是否录制视频
        private String videoFlagStr;
        private String driverType;
        /**
         * Together with updateTime, two copies of the same moment are kept, and updating one
         * leaves the other stale.
         */
        private String updateTimeStr;//最后修改时间str
        private String updateTime;  //最后修改时间
        /**
         * Kept as a String like every other flag here, so checks must compare text rather than
         * test a boolean.
         */
        private String headPortraitFlag; 
        /**
         * Despite the name this is a single String, not a collection; any list structure is
         * encoded in the text by whoever sets it.
         */
        private String worksRelationList;
        private String legalizeType;
        /**
         * Each accessor below returns or stores the reference as is; null is accepted and returned
         * unchanged.
         */
        public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getDrivingYears() {
			return drivingYears;
		}
		public void setDrivingYears(String drivingYears) {
			this.drivingYears = drivingYears;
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
		public String getHeadPortrait() {
			return headPortrait;
		}
		public void setHeadPortrait(String headPortrait) {
			this.headPortrait = headPortrait;
		}
		public String getArea() {
			return area;
		}
		public void setArea(String area) {
			this.area = area;
		}
		
		public String getUserId() {
			return userId;
		}
		public void setUserId(String userId) {
			this.userId = userId;
		}
		public String getDeviceStr() {
			return deviceStr;
		}
		public void setDeviceStr(String deviceStr) {
			this.deviceStr = deviceStr;
		}
		public String getDrivingYearsStr() {
			return drivingYearsStr;
		}
		public void setDrivingYearsStr(String drivingYearsStr) {
			this.drivingYearsStr = drivingYearsStr;
		}
		public String getSettlementAmountStr() {
			return settlementAmountStr;
		}
		public void setSettlementAmountStr(String settlementAmountStr) {
			this.settlementAmountStr = settlementAmountStr;
		}
		public String getSettlementTypeStr() {
			return settlementTypeStr;
		}
		public void setSettlementTypeStr(String settlementTypeStr) {
			this.settlementTypeStr = settlementTypeStr;
		}
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public String getVideoFlag() {
			return videoFlag;
		}
		public void setVideoFlag(String videoFlag) {
			this.videoFlag = videoFlag;
		}
		public String getVideoFlagStr() {
			return videoFlagStr;
		}
		public void setVideoFlagStr(String videoFlagStr) {
			this.videoFlagStr = videoFlagStr;
		}
		public String getDriverType() {
			return driverType;
		}
		public void setDriverType(String driverType) {
			this.driverType = driverType;
		}
		public String getUpdateTimeStr() {
			return updateTimeStr;
		}
		public void setUpdateTimeStr(String updateTimeStr) {
			this.updateTimeStr = updateTimeStr;
		}
		public String getUpdateTime() {
			return updateTime;
		}
		public void setUpdateTime(String updateTime) {
			this.updateTime = updateTime;
		}
		public String getHeadPortraitFlag() {
			return headPortraitFlag;
		}
		public void setHeadPortraitFlag(String headPortraitFlag) {
			this.headPortraitFlag = headPortraitFlag;
		}
		public String getWorksRelationList() {
			return worksRelationList;
		}
		public void setWorksRelationList(String worksRelationList) {
			this.worksRelationList = worksRelationList;
		}
		public String getLegalizeType() {
			return legalizeType;
		}
		public void setLegalizeType(String legalizeType) {
			this.legalizeType = legalizeType;
		}
}

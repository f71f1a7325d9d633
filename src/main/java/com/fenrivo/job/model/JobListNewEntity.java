/*
 * Serializable data holder for one job listing in which each of the 31 fields is a String with a
 * matching getter and setter and no logic, so no method checks, formats or links values. Location
 * arrives three ways (province/city/county, area, areaCode). Times come in raw and formatted forms
 * (cutoffTime, cutoffTimeStr, cutoffTimeYYMMDDStr; updateTime, updateTimeStr,
 * updateTimeYYMMDDHHMMSSStr), and codes sit beside display text. Because nothing keeps these in
 * step, code that edits one form must set the others itself.
 */
package com.fenrivo.job.model;

import java.io.Serializable;

/**
 * 职位列表实体类
 */
public class JobListNewEntity implements Serializable 
{
	private String id; // id
	private String userId; // 用户id
	private String title; // 标题
	private String province; // 省
	private String city; // 市
	private String county; // 区
	private String settlementType; // 结算方式
	private String driverType; // 司机性质
	private String otherDevice; // 其他品牌
	/**
	 * Held as text, so any sum or comparison of amounts needs parsing by the caller;
	 * settlementAmountStr is stored separately and is not derived from this.
	 */
	private String settlementAmount; // 结算金额
	private String otherWelfare; // 其他福利
	/**
	 * This and the two cutoff Str fields below are independent, so changing the deadline means
	 * setting each form that readers use.
	 */
	private String cutoffTime; // 截止日期
	/**
	 * The type is String despite the name; no numeric duration is parsed here.
	 */
	private String longTime; // 任务期限
	private String updateTime; // 更新时间
	/**
	 * Stored next to areaCode and the province/city/county trio with no link between them.
	 */
	private String area; // 地区
	private String areaCode; ////地区code
	/**
	 * A single String; if it carries several codes, their separator is chosen by whoever sets it,
	 * not here.
	 */
	private String worksRelation; /// 工程属性关联code
	private String cutoffTimeStr; /// 截止时间
	private String cutoffTimeYYMMDDStr; /// 截止时间
	private String settlementAmountStr; // 结算金额str
	private String settlementTypeStr; // 结算方式str
	private String driverTypeStr; // 司机性质
	/**
	 * A String flag rather than a boolean, so checks must compare text; nothing in this class
	 * enforces cutoffTime, only code that reads the flag can.
	 */
	private String isCutoffTimeAstrict; // cutoffTime是否严格限制
	private String updateTimeStr; // 更新时间
	private String updateTimeYYMMDDHHMMSSStr; // 更新时间
	/**
	 * The Flag/FlagStr pairs here and below hold a raw value and a display form side by side
	 * without conversion.
	 */
	private String otherWelfareFlag;       //是否有其他福利
	private String otherWelfareFlagStr;    //是否有其他福利
	private String sitePhotoFlag;          //现场照片标记
	private String sitePhotoFlagStr;       //现场照片标记
	private String moreWelfare;            //其它福利详情
	private String legalizeType;
	
	
	
	
	/**
	 * Accessors are not in field order; each just stores or returns the reference, null included.
	 */
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getSitePhotoFlag() {
		return sitePhotoFlag;
	}

	public void setSitePhotoFlag(String sitePhotoFlag) {
		this.sitePhotoFlag = sitePhotoFlag;
	}

	public String getSitePhotoFlagStr() {
		return sitePhotoFlagStr;
	}

	public void setSitePhotoFlagStr(String sitePhotoFlagStr) {
		this.sitePhotoFlagStr = sitePhotoFlagStr;
	}

	public String getMoreWelfare() {
		return moreWelfare;
	}

	public void setMoreWelfare(String moreWelfare) {
		this.moreWelfare = moreWelfare;
	}

	public String getOtherWelfareFlag() {
		return otherWelfareFlag;
	}

	public void setOtherWelfareFlag(String otherWelfareFlag) {
		this.otherWelfareFlag = otherWelfareFlag;
	}

	public String getOtherWelfareFlagStr() {
		return otherWelfareFlagStr;
	}

	public void setOtherWelfareFlagStr(String otherWelfareFlagStr) {
		this.otherWelfareFlagStr = otherWelfareFlagStr;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) 
	{
		this.title = title;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public String getSettlementType() {
		return settlementType;
	}

	public void setSettlementType(String settlementType) {
		this.settlementType = settlementType;
	}

	public String getDriverType() {
		return driverType;
	}

	public void setDriverType(String driverType) {
		this.driverType = driverType;
	}

	public String getOtherDevice() {
		return otherDevice;
	}

	public void setOtherDevice(String otherDevice) {
		this.otherDevice = otherDevice;
	}

	public String getSettlementAmount() {
		return settlementAmount;
	}

	public void setSettlementAmount(String settlementAmount) {
		this.settlementAmount = settlementAmount;
	}

	public String getOtherWelfare() {
		return otherWelfare;
	}

	public void setOtherWelfare(String otherWelfare) {
		this.otherWelfare = otherWelfare;
	}

	public String getCutoffTime() {
		return cutoffTime;
	}

	public void setCutoffTime(String cutoffTime) {
		this.cutoffTime = cutoffTime;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getLongTime() {
		return longTime;
	}

	public void setLongTime(String longTime) {
		this.longTime = longTime;
	}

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

	public String getWorksRelation() {
		return worksRelation;
	}

	public void setWorksRelation(String worksRelation) {
		this.worksRelation = worksRelation;
	}

	public String getCutoffTimeStr() {
		return cutoffTimeStr;
	}

	public void setCutoffTimeStr(String cutoffTimeStr) {
		this.cutoffTimeStr = cutoffTimeStr;
	}

	public String getCutoffTimeYYMMDDStr() {
		return cutoffTimeYYMMDDStr;
	}

	public void setCutoffTimeYYMMDDStr(String cutoffTimeYYMMDDStr) {
		this.cutoffTimeYYMMDDStr = cutoffTimeYYMMDDStr;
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

	public String getDriverTypeStr() {
		return driverTypeStr;
	}

	public void setDriverTypeStr(String driverTypeStr) {
		this.driverTypeStr = driverTypeStr;
	}

	/**
	 * The field carries an "is" prefix but is not boolean, so bean-style tools derive the property
	 * name isCutoffTimeAstrict from this getter, not cutoffTimeAstrict.
	 */
	public String getIsCutoffTimeAstrict() {
		return isCutoffTimeAstrict;
	}

	public void setIsCutoffTimeAstrict(String isCutoffTimeAstrict) {
		this.isCutoffTimeAstrict = isCutoffTimeAstrict;
	}

	public String getUpdateTimeStr() {
		return updateTimeStr;
	}

	public void setUpdateTimeStr(String updateTimeStr) {
		this.updateTimeStr = updateTimeStr;
	}

	public String getUpdateTimeYYMMDDHHMMSSStr() {
		return updateTimeYYMMDDHHMMSSStr;
	}

	public void setUpdateTimeYYMMDDHHMMSSStr(String updateTimeYYMMDDHHMMSSStr) {
		this.updateTimeYYMMDDHHMMSSStr = updateTimeYYMMDDHHMMSSStr;
	}

	public String getLegalizeType() {
		return legalizeType;
	}

	public void setLegalizeType(String legalizeType) {
		this.legalizeType = legalizeType;
	}
	

}

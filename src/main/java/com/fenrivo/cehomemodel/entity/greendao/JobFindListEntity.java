/*
 * Holds one job-listing record as plain String fields plus a long timestamp. It is filled either
 * field by field through the setters or all at once through the long constructor. No method
 * computes, converts or checks anything: each getter returns the field as last stored and each
 * setter overwrites it. Raw values and their display forms, such as createTime and createTimeStr,
 * therefore match only if the caller sets both. Implementing Serializable lets a whole record go
 * through standard Java serialization, and since every field is a String or a long, no nested
 * object has to be serializable as well.
 */
package com.fenrivo.cehomemodel.entity.greendao;

import java.io.Serializable;

public class JobFindListEntity implements Serializable {
	
	/**
	 * A fixed serialVersionUID keeps the class identity stable across recompiles, so data
	 * serialized before a compatible change such as an added field can still be read. Changing
	 * this number makes such older data fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = -5485607741363408893L;
	/**
	 * Starts at 0, so a record built with the no-argument constructor and never given a time reads
	 * back 0 rather than a real timestamp. The unit is not fixed here and depends on what the
	 * caller stores.
	 */
	private long dbCreateTime = 0;//插入数据库时间

    private String area;//地区拼接名称
    private String areaCode;//地区名称,代码
    private String auditResult;//审核结果
    private String auditStatus;//审核状态
    private String city;//城市地区名称
    private String createTime;//创建时间
    private String createTimeStr;//创建时间
    private String cutoffTime;//截至时间
    private String cutoffTimeStr;//截至时间
    private String driverType;//驾照类型
    private String driverTypeStr;//驾照类型
    private String drivingYears;//驾龄范围
    private String drivingYearsStr;//驾龄范围
    /**
     * Counts and flags such as this one, isFavorite and totalRecord are kept as text. Callers must
     * parse them and handle null, empty or non-numeric values themselves.
     */
    private String favoriteCount;//收藏数
    /**
     * id is a plain String and nothing here enforces uniqueness. Because equals and hashCode are
     * not overridden, two records with the same id and identical fields are still unequal, and
     * sets or maps treat them as distinct entries.
     */
    private String id;//Id
    private String isFavorite;//是否收藏
    private String jobRequire;//薪水待遇
    private String longTime;//时长要求
    private String name;//职位名称
    private String operationDirection;//操作方向
    private String operationDirectionStr;//操作方向
    private String otherDevice;//设备其他操作
    private String otherWelfare;//其他福利
    private String otherWorks;//作品要求
    private String province;//省份地区
    private String settlementAmount;//结算范围
    private String settlementAmountStr;//结算范围
    private String settlementType;//结算类型
    private String status;//发布状态
    private String statusStr;//发布状态
    private String tel;//电话
    private String totalRecord;//总条数
    private String updateTime;//更新时间
    private String userId;//用户id
    private String worksRelation;//是否有关联人物
    private String updateTimeStr; //前台显示时间
	
	/**
	 * arecode is a separate field from areaCode and neither setter touches the other. Code that
	 * reads one will not see a value stored only in the other.
	 */
	private String arecode; //地区代码
	private String title; //求职标题，职位
	
	private String moreWelfare; //更多福利
	/**
	 * The "1" default applies only after the no-argument constructor. The full constructor
	 * overwrites it with its argument, so passing null there leaves it null rather than "1".
	 */
	private String sitePhotoFlag = "1"; //现场是否有图片
	private String otherWelfareFlag; //其他福利
	
	
	/**
	 * These accessors copy references straight in and out with no null check, trimming or
	 * validation. An empty string and null are stored and returned exactly as given.
	 */
	public String getOtherWelfareFlag() {
		return otherWelfareFlag;
	}
	public void setOtherWelfareFlag(String otherWelfareFlag) {
		this.otherWelfareFlag = otherWelfareFlag;
	}
	public String getSitePhotoFlag() {
		return sitePhotoFlag;
	}
	public void setSitePhotoFlag(String sitePhotoFlag) {
		this.sitePhotoFlag = sitePhotoFlag;
	}
	public String getMoreWelfare() {
		return moreWelfare;
	}
	public void setMoreWelfare(String moreWelfare) {
		this.moreWelfare = moreWelfare;
	}
	public String getArecode() {
		return arecode;
	}
	public void setArecode(String arecode) {
		this.arecode = arecode;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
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
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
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
	public String getFavoriteCount() {
		return favoriteCount;
	}
	public void setFavoriteCount(String favoriteCount) {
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
	public String getCutoffTime() {
		return cutoffTime;
	}
	public void setCutoffTime(String cutoffTime) {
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
	public String getTotalRecord() {
		return totalRecord;
	}
	public void setTotalRecord(String totalRecord) {
		this.totalRecord = totalRecord;
	}
	/**
	 * dbCreateTime is a primitive long, so unlike the String fields it can never be null. A stored
	 * value of 0 is the only sign that no time was set.
	 */
	public long getDbCreateTime() {
		return dbCreateTime;
	}
	public void setDbCreateTime(long dbCreateTime) {
		this.dbCreateTime = dbCreateTime;
	}
	/**
	 * All parameters after the first are Strings and are matched by position, so swapping two
	 * arguments compiles silently and stores values in the wrong fields. The order is
	 * dbCreateTime, totalRecord, then area through updateTimeStr, then title, arecode,
	 * moreWelfare, sitePhotoFlag and otherWelfareFlag, which is not the field declaration order.
	 * For example, passing the title text in the arecode slot and the code in the title slot puts
	 * each value into the other field, with no error.
	 */
	public JobFindListEntity(long dbCreateTime, String totalRecord,
			String area, String areaCode, String auditResult,
			String auditStatus, String city, String createTime,
			String createTimeStr, String cutoffTime, String cutoffTimeStr,
			String driverType, String driverTypeStr, String drivingYears,
			String drivingYearsStr, String favoriteCount, String id,
			String isFavorite, String jobRequire, String longTime, String name,
			String operationDirection, String operationDirectionStr,
			String otherDevice, String otherWelfare, String otherWorks,
			String province, String settlementAmount,
			String settlementAmountStr, String settlementType, String status,
			String statusStr, String tel, String updateTime,
			String userId, String worksRelation,
			String updateTimeStr , String title
			,String arecode,String moreWelfare,String sitePhotoFlag,String otherWelfareFlag) {
		// This explicit super() only calls Object's constructor, which Java would insert anyway,
		// so removing it changes nothing.
		super();
		this.dbCreateTime = dbCreateTime;
		this.totalRecord = totalRecord;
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
		this.userId = userId;
		this.worksRelation = worksRelation;
		this.updateTimeStr = updateTimeStr;
		this.title=title;
		this.arecode = arecode;
		this.moreWelfare = moreWelfare;
		// Assigning here replaces the field's "1" default with whatever the caller passed,
		// including null.
		this.sitePhotoFlag = sitePhotoFlag;
		this.otherWelfareFlag = otherWelfareFlag;
	}

	/**
	 * Leaves every String field null except sitePhotoFlag, which is "1", and leaves dbCreateTime
	 * at 0. Setters must fill in the rest before the record carries data.
	 */
	public JobFindListEntity() {
		super();
	}



}

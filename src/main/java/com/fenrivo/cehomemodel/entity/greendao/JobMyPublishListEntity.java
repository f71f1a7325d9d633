/*
 * Holds one listing record as plain String fields plus a long timestamp, set all at once through
 * the long constructor or one by one through setters. Its fields follow JobFindListEntity's
 * listing fields but add auditStatusStr and lack arecode. This class does not implement
 * Serializable, so, unlike that one, it cannot go through standard Java serialization. No method
 * derives, validates or converts a value, and raw codes and their Str display forms are
 * independent fields that match only if both are set.
 */
package com.fenrivo.cehomemodel.entity.greendao;

//我的发布
public class JobMyPublishListEntity {
	
	/**
	 * Primitive long starting at 0, so it is never null, and 0 is the only sign that no time was
	 * stored. The unit depends on the caller.
	 */
	private long dbCreateTime = 0;//插入数据库时间
	
	
	private String area;//地区拼接名称
	private String areaCode;//地区名称,代码
	private String auditResult;//审核结果
	private String auditStatus;//审核状态
	/**
	 * auditStatusStr is stored separately from auditStatus. Changing one through its setter leaves
	 * the other unchanged, so a display text can go stale unless both are updated.
	 */
	private String auditStatusStr;//审核状态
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
	 * Counts and flags such as favoriteCount, isFavorite and totalRecord are text. Callers must
	 * parse them and cope with null, empty or non-numeric values.
	 */
	private String favoriteCount;//收藏数
	/**
	 * Nothing enforces a unique id. Because equals and hashCode are not overridden, two records
	 * with the same id are distinct objects in sets and maps.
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
	/**
	 * title and name are two independent fields, and the constructor fills each from its own
	 * argument. A caller that wants both set must pass both.
	 */
	private String title;//职位名称
	private String worksRelation;//是否有关联人物
	private String updateTimeStr;
	private String moreWelfare;
	/**
	 * Unlike JobFindListEntity, sitePhotoFlag has no default here, so it is null after the
	 * no-argument constructor until a setter or the full constructor assigns it.
	 */
	private String sitePhotoFlag;
	private String otherWelfareFlag;
	
	
	
	
	
	/**
	 * These accessors pass references straight through with no null check, trimming or validation.
	 * Null and empty strings are stored and returned as given.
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
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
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
	public String getAuditStatusStr() {
		return auditStatusStr;
	}
	public void setAuditStatusStr(String auditStatusStr) {
		this.auditStatusStr = auditStatusStr;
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
	 * Returns the primitive stored value, so an unset record yields 0, not null.
	 */
	public long getDbCreateTime() {
		return dbCreateTime;
	}
	public void setDbCreateTime(long dbCreateTime) {
		this.dbCreateTime = dbCreateTime;
	}
	/**
	 * Parameters are matched by position and all but the first are Strings, so a swapped pair
	 * compiles silently and lands in the wrong fields. Here auditStatusStr follows auditStatus,
	 * and title comes between userId and worksRelation. In JobFindListEntity's constructor, title
	 * instead follows updateTimeStr. An argument list written for one constructor therefore cannot
	 * be reused for the other: reused unchanged, the value meant for worksRelation would be stored
	 * as title.
	 */
	public JobMyPublishListEntity(long dbCreateTime, String totalRecord,
			String area, String areaCode, String auditResult,
			String auditStatus, String auditStatusStr, String city,
			String createTime, String createTimeStr, String cutoffTime,
			String cutoffTimeStr, String driverType, String driverTypeStr,
			String drivingYears, String drivingYearsStr, String favoriteCount,
			String id, String isFavorite, String jobRequire, String longTime,
			String name, String operationDirection,
			String operationDirectionStr, String otherDevice,
			String otherWelfare, String otherWorks, String province,
			String settlementAmount, String settlementAmountStr,
			String settlementType, String status, String statusStr, String tel,
			String updateTime, String userId,
			String title, String worksRelation, String updateTimeStr,String moreWelfare,String sitePhotoFlag,String otherWelfareFlag) {
		// This explicit super() only calls Object's constructor, which Java would insert anyway.
		super();
		this.dbCreateTime = dbCreateTime;
		this.totalRecord = totalRecord;
		this.area = area;
		this.areaCode = areaCode;
		this.auditResult = auditResult;
		this.auditStatus = auditStatus;
		this.auditStatusStr = auditStatusStr;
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
		this.title = title;
		this.worksRelation = worksRelation;
		this.updateTimeStr = updateTimeStr;
		this.moreWelfare = moreWelfare;
		this.sitePhotoFlag = sitePhotoFlag;
		// Each field, sitePhotoFlag included, takes exactly the argument given, so null arguments
		// leave those fields null.
		this.otherWelfareFlag = otherWelfareFlag;
	}
	/**
	 * Leaves every String field null, including sitePhotoFlag, and dbCreateTime at 0. Setters must
	 * fill in any field the caller needs.
	 */
	public JobMyPublishListEntity() {
		super();
	}

	
	

	
	

}

/*
 * Carries one cached work-account record: its ids, equipment, expense type and time, amount, day
 * count, work details, upstream and downstream party data, paid and unpaid flags, cache time and
 * footer text. Every value is a plain field set through the 34-argument constructor or the setters
 * and returned as stored. The class never converts, validates or derives one field from another.
 * Raw values and their display texts are independent fields. So is each pair of related flags, and
 * a caller must update both members of a pair together.
 */
package com.fenrivo.cehomemodel.entity.greendao;

import java.io.Serializable;

/**
 * 我的计工
 *
 */
public class OwnerServiceAccountEntity implements Serializable{


    /**
     * A fixed ID means recompiling does not change it; renaming, removing or retyping fields can
     * still make older serialized copies fail to read.
     */
    private static final long serialVersionUID = -3455656110970165193L;
    /*
* 数据缓存创建时间
* */
    private long dbCreateTime;

    /*
   * 页脚内容

  */
    private String totalRecord;
    /*
    * db数据库自增长id
    * */
    private Long dbid;

    /*
        * 计工详情最外层id

       */
    private String id;
    /*
       * 计工详情最外层用户id

      */
    private String uid;
    /*
        * 设备id

       */
    private String equipmentId;
    /*
        * 设备名称

       */
    private String equipmentName;
    /**
     * Has no descriptive comment. It is a plain String filled by the eighth constructor argument
     * or setAtType, with no check on its content.
     */
    private String atType;
    /*
      支出类型

       */
    private String expenditureType;
    /*
    支出类型文本
     */
    private String expenditureTypeStr;
    /*
       支出时间 时间戳

    */
    private String expenditureTime;
    /*
             支出时间 正常时间

          */
    private String expenditureTimeStr;
    /*
    金额
     */
    private String amount;
    /*
    * 记工天数
    * */
    private String hours;
    /*
    * 小票照片路径
    * */
    private String ticketImagePath;
    /*
    * 备注
    * */
    private String remarks;
    /*
        * 工作内容

       */
    private String workContent;
    /*
        * 工作时间 (工作日、休息日、节假日那个时间段)

       */
    private String workTime;
    /*
        * 工作时间 文本

       */
    private String workTimeStr;
    /*
        * 工作费用 单位

       */
    private String workPrice;
    /*
      上家名称

       */
    private String supplyName;
    /*
     上家电话

     */
    private String supplyMobile;
    /*
     工作类型

     */
    private String workType;
    /*
       工作类型 文本

    */
    private String workTypeStr;
    /*
     工作地点

     */
    private String workPlace;
    /*
     工作精确时间段 上午

     */
    private String accurateAm;
    /*
     工作精确时间段 下午

     */
    private String accuratePm;
    /*
     工作精确时间段 晚上

     */
    private String accurateAt;
    /*
      创建时间戳

     */
    private String createTimeStr;
    /*
      更新时间戳

     */
    private String updateTimeStr;
    /*
      上家id

     */
    private String ordinaryIncomeId;
    /*
      下家id

     */
    private String ordinarySupplyId;
    /*
    * 是否已支付
    * */
    private String payment;

    /**
     * Declared before the notPayment field, which Java allows because field references do not
     * depend on source order; returns null until set.
     */
    public String getNotPayment() {
        return notPayment;
    }

    public void setNotPayment(String notPayment) {
        this.notPayment = notPayment;
    }

    public String getPayment() {
        return payment;
    }

    /**
     * payment and notPayment are two separate Strings. Setting one leaves the other unchanged, so
     * callers that need them to agree must set both.
     */
    public void setPayment(String payment) {
        this.payment = payment;
    }

    /*
     * 是否未支付

     */
    private String notPayment;


    public String getOrdinarySupplyId() {
        return ordinarySupplyId;
    }

    public void setOrdinarySupplyId(String ordinarySupplyId) {
        this.ordinarySupplyId = ordinarySupplyId;
    }

    public String getOrdinaryIncomeId() {
        return ordinaryIncomeId;
    }

    public void setOrdinaryIncomeId(String ordinaryIncomeId) {
        this.ordinaryIncomeId = ordinaryIncomeId;
    }

    /**
     * Returned exactly as stored; this class does no date formatting or parsing despite the Str
     * suffix.
     */
    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getAccurateAt() {
        return accurateAt;
    }

    public void setAccurateAt(String accurateAt) {
        this.accurateAt = accurateAt;
    }

    public String getAccuratePm() {
        return accuratePm;
    }

    public void setAccuratePm(String accuratePm) {
        this.accuratePm = accuratePm;
    }

    public String getAccurateAm() {
        return accurateAm;
    }

    /**
     * The am, pm and at slots are independent fields, so a record may have any mix of them set or
     * left null.
     */
    public void setAccurateAm(String accurateAm) {
        this.accurateAm = accurateAm;
    }

    public String getWorkPlace() {
        return workPlace;
    }

    public void setWorkPlace(String workPlace) {
        this.workPlace = workPlace;
    }

    public String getWorkTypeStr() {
        return workTypeStr;
    }

    /**
     * Display text for the work type is stored apart from workType, so changing workType alone
     * leaves this text stale.
     */
    public void setWorkTypeStr(String workTypeStr) {
        this.workTypeStr = workTypeStr;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getSupplyMobile() {
        return supplyMobile;
    }

    public void setSupplyMobile(String supplyMobile) {
        this.supplyMobile = supplyMobile;
    }

    public String getSupplyName() {
        return supplyName;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
    }

    public String getWorkPrice() {
        return workPrice;
    }

    public void setWorkPrice(String workPrice) {
        this.workPrice = workPrice;
    }

    public String getWorkTimeStr() {
        return workTimeStr;
    }

    public void setWorkTimeStr(String workTimeStr) {
        this.workTimeStr = workTimeStr;
    }

    public String getWorkTime() {
        return workTime;
    }

    /**
     * Changes only the raw work time; workTimeStr keeps its earlier text until it is set
     * separately.
     */
    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getTicketImagePath() {
        return ticketImagePath;
    }

    public void setTicketImagePath(String ticketImagePath) {
        this.ticketImagePath = ticketImagePath;
    }

    /**
     * The day count is kept as text, so summing several records needs parsing by the caller; null
     * or non-numeric values pass through untouched.
     */
    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Stored without parsing or range checks; for example "12.50" and "abc" are both kept as
     * given.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getExpenditureTimeStr() {
        return expenditureTimeStr;
    }

    public void setExpenditureTimeStr(String expenditureTimeStr) {
        this.expenditureTimeStr = expenditureTimeStr;
    }

    public String getExpenditureTime() {
        return expenditureTime;
    }

    /**
     * Changes only the raw time. expenditureTimeStr keeps its previous text until it is set
     * separately, since nothing here derives one from the other.
     */
    public void setExpenditureTime(String expenditureTime) {
        this.expenditureTime = expenditureTime;
    }

    public String getExpenditureTypeStr() {
        return expenditureTypeStr;
    }

    public void setExpenditureTypeStr(String expenditureTypeStr) {
        this.expenditureTypeStr = expenditureTypeStr;
    }

    public String getExpenditureType() {
        return expenditureType;
    }

    /**
     * Changing the type code here does not refresh expenditureTypeStr.
     */
    public void setExpenditureType(String expenditureType) {
        this.expenditureType = expenditureType;
    }

    public String getAtType() {
        return atType;
    }

    public void setAtType(String atType) {
        this.atType = atType;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * id is a String and dbid a Long, and nothing in this class links them, so the same id can
     * appear under different dbid values.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * A boxed Long, so it is null after the empty constructor or when null is passed. dbCreateTime
     * is a primitive long and falls back to 0 instead.
     */
    public Long getDbid() {
        return dbid;
    }

    public void setDbid(Long dbid) {
        this.dbid = dbid;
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

    /**
     * Assigns each of the 34 fields from the parameter in the same position as its declaration,
     * ending with payment and notPayment. Neighbouring parameters are mostly Strings, so a swapped
     * argument compiles and lands in the wrong field.
     */
    public OwnerServiceAccountEntity(long dbCreateTime, String totalRecord, Long dbid, String id, String uid, String equipmentId, String equipmentName, String atType, String expenditureType, String expenditureTypeStr, String expenditureTime, String expenditureTimeStr, String amount, String hours, String ticketImagePath, String remarks, String workContent, String workTime, String workTimeStr, String workPrice, String supplyName, String supplyMobile, String workType, String workTypeStr, String workPlace, String accurateAm, String accuratePm, String accurateAt, String createTimeStr, String updateTimeStr, String ordinaryIncomeId, String ordinarySupplyId, String payment, String notPayment) {
        this.dbCreateTime = dbCreateTime;
        this.totalRecord = totalRecord;
        this.dbid = dbid;
        this.id = id;
        this.uid = uid;
        this.equipmentId = equipmentId;
        this.equipmentName = equipmentName;
        this.atType = atType;
        this.expenditureType = expenditureType;
        this.expenditureTypeStr = expenditureTypeStr;
        this.expenditureTime = expenditureTime;
        this.expenditureTimeStr = expenditureTimeStr;
        this.amount = amount;
        this.hours = hours;
        this.ticketImagePath = ticketImagePath;
        this.remarks = remarks;
        this.workContent = workContent;
        this.workTime = workTime;
        this.workTimeStr = workTimeStr;
        this.workPrice = workPrice;
        this.supplyName = supplyName;
        this.supplyMobile = supplyMobile;
        this.workType = workType;
        this.workTypeStr = workTypeStr;
        this.workPlace = workPlace;
        this.accurateAm = accurateAm;
        this.accuratePm = accuratePm;
        this.accurateAt = accurateAt;
        this.createTimeStr = createTimeStr;
        this.updateTimeStr = updateTimeStr;
        this.ordinaryIncomeId = ordinaryIncomeId;
        this.ordinarySupplyId = ordinarySupplyId;
        this.payment = payment;
        this.notPayment = notPayment;
    }

    /**
     * Leaves every String and dbid null and dbCreateTime 0, so fields must be filled through
     * setters before they are read.
     */
    public OwnerServiceAccountEntity() {
    }

}

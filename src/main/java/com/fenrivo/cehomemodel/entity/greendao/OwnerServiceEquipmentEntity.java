/*
 * Holds one owner's equipment record as plain fields. These are ids for the record and the user,
 * category, brand and model ids with their display names, purchase details, hour and money
 * figures, two timestamp strings and an optional statistics object. Every value except
 * dbCreateTime, dbid and statistics is a String, so nothing here parses, converts or validates
 * numbers or dates. An instance is filled either by the 22-argument constructor or by the
 * no-argument constructor followed by setters. statistics can only be attached through its setter.
 * Because the class is Serializable, all of these fields are written out together when an instance
 * is serialized.
 */
package com.fenrivo.cehomemodel.entity.greendao;

import java.io.Serializable;

/**
 * 设备拥有者的设备信息
 */
public class OwnerServiceEquipmentEntity implements Serializable {

    /**
     * The String fields start as empty strings, so an object built with the no-argument
     * constructor returns "" rather than null from their getters. The full constructor replaces
     * these defaults with whatever it is given, null included.
     */
    private String id = "";// 主键id
    private String uid = "";// 用户的id
    private String eqCategoryId = "";// 品类id

    private String eqCategoryName = "";// 品类的name
    private String eqBrandId = "";// 品牌的id
    private String eqBrandName = "";// 品牌的name
    private String eqModelId = "";// 型号的id
    private String eqModelName = "";// 型号的name

    private String buyTime = "";// 购买时间
    private String eqPrice = "";// 设备价格
    private String buyHours = "";// 购机小时
    private String nickName = "";// 用户备注信息
    private String totalHours = "";// 客户填写的累计工时

    private String createTimeStr = "";// 该信息在数据库中创建的时间
    private String updateTimeStr = "";// 该信息在数据库中上一次更新的时间

    /**
     * The four work figures are stored exactly as given. Nothing in this class derives grossProfit
     * from income and expenditure or checks that any of the four is numeric.
     */
    private String income = "";   //工作收入
    private String expenditure = ""; //工作支出
    private String grossProfit = ""; //工作毛利
    private String hours = ""; //工作时长

    /**
     * Unlike the String fields above, totalRecord has no initializer, so it reads null until it is
     * set.
     */
    private String totalRecord;// 后台算的总的记录数
    /**
     * This is a primitive long, so it reads 0 when never set.
     */
    private long dbCreateTime;// 数据库创建的时间

    /**
     * This is a boxed Long, so getDbid can return null before an id is assigned. Unboxing that
     * null into a long throws NullPointerException.
     */
    private Long dbid;// 数据库的id 数据库自动生成id 规避string->long的转换


    /**
     * Neither constructor takes this field, so it stays null until setStatistics is called.
     * Serializing an instance while it is set requires the statistics object's type to be
     * Serializable as well.
     */
    private OwnerServiceStatisticsEntity statistics; //统计数据

    /**
     * The parameter order differs from the field order: dbCreateTime, totalRecord and dbid come
     * first, then id through hours in declaration order. Almost all parameters are Strings, so two
     * swapped arguments still compile and silently land in the wrong fields. statistics is left
     * null.
     */
    public OwnerServiceEquipmentEntity(long dbCreateTime, String totalRecord, Long dbid, String id, String uid, String eqCategoryId,
                                       String eqCategoryName, String eqBrandId, String eqBrandName, String eqModelId, String eqModelName,
                                       String buyTime, String eqPrice, String buyHours, String nickName, String totalHours,
                                       String createTimeStr, String updateTimeStr, String income, String expenditure
            , String grossProfit, String hours) {
        this.dbCreateTime = dbCreateTime;
        this.totalRecord = totalRecord;
        this.dbid = dbid;
        this.id = id;
        this.uid = uid;
        this.eqCategoryId = eqCategoryId;
        this.eqCategoryName = eqCategoryName;
        this.eqBrandId = eqBrandId;
        this.eqBrandName = eqBrandName;
        this.eqModelId = eqModelId;
        this.eqModelName = eqModelName;
        this.buyTime = buyTime;
        this.eqPrice = eqPrice;
        this.buyHours = buyHours;
        this.nickName = nickName;
        this.totalHours = totalHours;
        this.createTimeStr = createTimeStr;
        this.updateTimeStr = updateTimeStr;
        this.income = income;
        this.expenditure = expenditure;
        this.grossProfit = grossProfit;
        this.hours = hours;
    }

    /**
     * The field initializers are kept. String fields read "", totalRecord, dbid and statistics
     * read null, and dbCreateTime reads 0.
     */
    public OwnerServiceEquipmentEntity() {

    }

    public OwnerServiceStatisticsEntity getStatistics() {
        return statistics;
    }

    public void setStatistics(OwnerServiceStatisticsEntity statistics) {
        this.statistics = statistics;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getExpenditure() {
        return expenditure;
    }

    public void setExpenditure(String expenditure) {
        this.expenditure = expenditure;
    }

    public String getGrossProfit() {
        return grossProfit;
    }

    public void setGrossProfit(String grossProfit) {
        this.grossProfit = grossProfit;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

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

    public String getTotalHours() {
        return totalHours;
    }

    public void setTotalHours(String totalHours) {
        this.totalHours = totalHours;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getBuyHours() {
        return buyHours;
    }

    public void setBuyHours(String buyHours) {
        this.buyHours = buyHours;
    }

    public String getEqPrice() {
        return eqPrice;
    }

    public void setEqPrice(String eqPrice) {
        this.eqPrice = eqPrice;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getEqModelName() {
        return eqModelName;
    }

    public void setEqModelName(String eqModelName) {
        this.eqModelName = eqModelName;
    }

    public String getEqModelId() {
        return eqModelId;
    }

    public void setEqModelId(String eqModelId) {
        this.eqModelId = eqModelId;
    }

    public String getEqBrandName() {
        return eqBrandName;
    }

    public void setEqBrandName(String eqBrandName) {
        this.eqBrandName = eqBrandName;
    }

    public String getEqBrandId() {
        return eqBrandId;
    }

    public void setEqBrandId(String eqBrandId) {
        this.eqBrandId = eqBrandId;
    }

    public String getEqCategoryName() {
        return eqCategoryName;
    }

    public void setEqCategoryName(String eqCategoryName) {
        this.eqCategoryName = eqCategoryName;
    }

    public String getEqCategoryId() {
        return eqCategoryId;
    }

    public void setEqCategoryId(String eqCategoryId) {
        this.eqCategoryId = eqCategoryId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public Long getDbid() {
        return dbid;
    }

    public void setDbid(Long dbid) {
        this.dbid = dbid;
    }
}

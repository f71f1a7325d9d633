/*
 * A Serializable record for one account entry. Every field is a public String that starts as "",
 * and every field also has a plain getter and setter. Fields and accessors read and write the same
 * storage, so direct access and accessors are interchangeable. Nothing is validated or converted:
 * amounts, times and types are kept exactly as they are set.
 */
package com.fenrivo.ownerservice.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field changes it and stops older serialized instances from being read back.
 */
public class OwnerAccountListDataBean implements Serializable {

    /**
     * The "" defaults mean an unset field reads as empty rather than null, unless a setter or
     * direct assignment stores null.
     */
    public String id = "";

    public String uid = "";

    public String equipmentId = "";

    public String amount = "";

    public String expenditureType = "";

    /**
     * The raw value and its Str/StrNew variants (expenditureTimeStr, expenditureTimeStrNew) are
     * stored independently; setting one never updates the others.
     */
    public String expenditureTime = "";

    public String hours = "";

    public String ticketImagePath = "";

    public String remarks = "";

    public String createTime = "";

    public String updateTime = "";

    public String workContent = "";

    /**
     * workTime, workTimeStr and workTimeStrNew are separate values; the setters do not keep them
     * in sync.
     */
    public String workTime = "";

    public String workPrice = "";

    public String supplyName = "";

    public String ordinarySupplyId = "";

    public String ordinaryIncomeId = "";

    /**
     * Accessors for ordinarySupplyId and ordinaryIncomeId sit among the field declarations but
     * behave like every other accessor here.
     */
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
     * Declared after some accessors, yet like all field initializers these run before any
     * constructor body, so the accessors never see null from a default.
     */
    public String supplyMobile ="";

    public String workType="";

    public String workPlace="";

    /**
     * accurateAm, accuratePm and accurateAt are kept as plain text; this class does not check
     * their length or format.
     */
    public String accurateAm ="";

    public String accuratePm="";

    public String accurateAt="";

    public String atType="";

    public String workTimeStr="";

    public String createTimeStr="";

    public String updateTimeStr="";

    public String expenditureTimeStr="";

    public String workTypeStr="";

    public String expenditureTypeStr="";

    public String equipmentName="";

    /**
     * payment and notPayment are independent strings; neither is derived from amount or from the
     * other.
     */
    public String payment ="";

    public String notPayment ="";

    public String workTimeStrNew ="";

    public  String expenditureTimeStrNew="";

    public String getId() {
        return id;
    }

    /**
     * Stores the argument as given, including null, which replaces the "" default; the same holds
     * for every setter below.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getExpenditureType() {
        return expenditureType;
    }

    public void setExpenditureType(String expenditureType) {
        this.expenditureType = expenditureType;
    }

    public String getExpenditureTime() {
        return expenditureTime;
    }

    public void setExpenditureTime(String expenditureTime) {
        this.expenditureTime = expenditureTime;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getTicketImagePath() {
        return ticketImagePath;
    }

    public void setTicketImagePath(String ticketImagePath) {
        this.ticketImagePath = ticketImagePath;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getWorkPrice() {
        return workPrice;
    }

    public void setWorkPrice(String workPrice) {
        this.workPrice = workPrice;
    }

    public String getSupplyName() {
        return supplyName;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
    }

    public String getSupplyMobile() {
        return supplyMobile;
    }

    public void setSupplyMobile(String supplyMobile) {
        this.supplyMobile = supplyMobile;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getWorkPlace() {
        return workPlace;
    }

    public void setWorkPlace(String workPlace) {
        this.workPlace = workPlace;
    }

    public String getAccurateAm() {
        return accurateAm;
    }

    public void setAccurateAm(String accurateAm) {
        this.accurateAm = accurateAm;
    }

    public String getAccuratePm() {
        return accuratePm;
    }

    public void setAccuratePm(String accuratePm) {
        this.accuratePm = accuratePm;
    }

    public String getAccurateAt() {
        return accurateAt;
    }

    public void setAccurateAt(String accurateAt) {
        this.accurateAt = accurateAt;
    }

    public String getAtType() {
        return atType;
    }

    public void setAtType(String atType) {
        this.atType = atType;
    }

    public String getWorkTimeStr() {
        return workTimeStr;
    }

    public void setWorkTimeStr(String workTimeStr) {
        this.workTimeStr = workTimeStr;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }

    public String getExpenditureTimeStr() {
        return expenditureTimeStr;
    }

    public void setExpenditureTimeStr(String expenditureTimeStr) {
        this.expenditureTimeStr = expenditureTimeStr;
    }

    public String getWorkTypeStr() {
        return workTypeStr;
    }

    public void setWorkTypeStr(String workTypeStr) {
        this.workTypeStr = workTypeStr;
    }

    public String getExpenditureTypeStr() {
        return expenditureTypeStr;
    }

    public void setExpenditureTypeStr(String expenditureTypeStr) {
        this.expenditureTypeStr = expenditureTypeStr;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getNotPayment() {
        return notPayment;
    }

    public void setNotPayment(String notPayment) {
        this.notPayment = notPayment;
    }

    public String getWorkTimeStrNew() {
        return workTimeStrNew;
    }

    public void setWorkTimeStrNew(String workTimeStrNew) {
        this.workTimeStrNew = workTimeStrNew;
    }

    public String getExpenditureTimeStrNew() {
        return expenditureTimeStrNew;
    }

    public void setExpenditureTimeStrNew(String expenditureTimeStrNew) {
        this.expenditureTimeStrNew = expenditureTimeStrNew;
    }

}

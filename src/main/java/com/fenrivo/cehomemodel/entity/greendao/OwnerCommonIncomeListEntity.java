/*
 * Holds one income record as a mutable bean whose getters and setters read and replace single
 * fields with no checks or calculations. Every String field starts as an empty string, so an
 * instance from the no-argument constructor returns "" rather than null. The all-field constructor
 * stores whatever it is given.
 */
package com.fenrivo.cehomemodel.entity.greendao;

public class OwnerCommonIncomeListEntity {
    /**
     * These initializers run before either constructor body, and the all-field constructor then
     * overwrites them, so a null argument there yields a null field.
     */
    private String id          = "";
    private String incomeName  = "";
    /**
     * amount, hours and workPrice are all text. Nothing here multiplies them or checks them
     * against each other, so any total is computed by callers.
     */
    private String amount      = "";
    private String hours       = "";
    private String workPrice   = "";
    private String workType    = "";
    private String workTypeStr = "";
    private String workContent = "";
    private String remarks     = "";
    /**
     * payment and notpayment are separate Strings, and setting one does not change the other.
     */
    private String payment     = "";
    private String notpayment  = "";

    private long   dbCreateTime;               //保存收入的创建时间

    public OwnerCommonIncomeListEntity() {
    }

    public String getNotpayment() {
        return notpayment;
    }

    public void setNotpayment(String notpayment) {
        this.notpayment = notpayment;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public String getWorkTypeStr() {
        return workTypeStr;
    }

    public void setWorkTypeStr(String workTypeStr) {
        this.workTypeStr = workTypeStr;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getWorkPrice() {
        return workPrice;
    }

    public void setWorkPrice(String workPrice) {
        this.workPrice = workPrice;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIncomeName() {
        return incomeName;
    }

    public void setIncomeName(String incomeName) {
        this.incomeName = incomeName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

    /**
     * Takes dbCreateTime first, ahead of the Strings, in an order unlike the field declarations.
     * With eleven adjacent String parameters, a shifted argument still compiles.
     */
    public OwnerCommonIncomeListEntity(long dbCreateTime, String id, String incomeName, String amount, String hours,
             String workPrice, String workType, String workTypeStr, String workContent,String remarks,
             String payment,String notpayment) {
        this.dbCreateTime = dbCreateTime;
        this.id = id;
        this.incomeName = incomeName;
        this.amount = amount;
        this.hours = hours;
        this.workPrice = workPrice;
        this.workType = workType;
        this.workTypeStr = workTypeStr;
        this.workContent = workContent;
        this.remarks = remarks;
        this.payment = payment;
        this.notpayment = notpayment;
    }
 }

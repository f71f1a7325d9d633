/*
 * A revenue record of public String fields with no defaults, so unset fields are null. It does not
 * implement Serializable, so it cannot be put in a Bundle or Intent as a Serializable. Raw time
 * fields and their Str variants are stored separately and are not kept in sync.
 */
package com.fenrivo.ownerservice.model;

public class OwnerSaveRevenueDataBean {

    public String accurateAm;

    public String remarks;

    public String supplyMobile;

    public String workType;

    public String createTimeStr;

    public String workTime;

    public String accurateAt;

    public String workContent;

    public String notPayment;

    public String payment;

    public String uid;

    public String createTime;

    public String equipmentId;

    public String updateTime;

    public String workTypeStr;

    public String id;

    public String workPrice;

    public String ticketImagePath;

    public String amount;

    public String updateTimeStr;

    public String ordinarySupplyId;

    public String accuratePm;

    public String ordinaryIncomeId;

    public String equipmentName;

    public String workPlace;

    public String workTimeStr;

    public String supplyName;

    public String hours;

    public String workTimeStrNew;

}

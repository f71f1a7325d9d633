/*
 * A Serializable income record of public String fields with no initial values, so any field that
 * is never set reads as null, not "".
 */
package com.fenrivo.ownerservice.model;

public class OwnerIncomeListDataBean implements java.io.Serializable {

    public String id;

    public String uid;

    public String amount;

    public String hours;

    public String remarks;

    public String createTime;

    public String updateTime;

    public String workContent;

    public String workType;

    public String workPrice;

    public String payment;

    public String notPayment;

    public String alias;

    public String workTypeStr;

    public String createTimeStr;

    public String updateTimeStr;

}

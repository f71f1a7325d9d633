/*
 * Package-private record held in OwnerSaveCommonIncomeBean.data; it does not implement BaseBean,
 * and its fields cover the saveCommonIncome parameters plus uid, payment, timestamps and Str
 * variants.
 */
package com.fenrivo.ownerservice.model;

class OwnerSaveIncomeDataBean {
    public String alias;
    public String amount;
    public String createTime;
    public String createTimeStr;
    public String hours;
    public String id;
    public String notPayment;
    public String payment;
    public String remarks;
    public String uid;
    public String updateTime;
    public String updateTimeStr;
    public String workContent;
    public String workPrice;
    public String workType;
    public String workTypeStr;
}

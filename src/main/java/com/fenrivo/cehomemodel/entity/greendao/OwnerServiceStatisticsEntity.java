/*
 * Holds one cached set of account summary figures: income, expenditure, gross profit, paid and
 * unpaid totals and an expenditure total, with the cache time and footer text. All figures are
 * Strings, set through setters or the eight-argument constructor and returned unchanged; no
 * arithmetic happens here.
 */
package com.fenrivo.cehomemodel.entity.greendao;

import java.io.Serializable;

/**
 * 我的计工
 *
 */
public class OwnerServiceStatisticsEntity implements Serializable {
    /**
     * A fixed ID keeps recompiles from changing it; changing the field set can still break reading
     * older serialized copies.
     */
    private static final long serialVersionUID = 4192219479843980902L;
    /*
* 数据缓存创建时间
* */
    private long dbCreateTime;

    /*
    * 页脚内容

   */
    private String totalRecord;

    /*
    收入统计
    */
    private String income;
    /*
    支出统计
    */
    private String expenditure;
    /*
    毛利润 统计
    */
    private String grossProfit;
    /*
   已付统计
   */
    private String paymentTotal;
    /*
    未付统计
    */
    private String notPaymentTotal;
    /*
    * 支出统计
    * */
    private String expenditureTotal;

    /**
     * expenditure and expenditureTotal are stored separately. This class neither copies one into
     * the other nor checks that they match.
     */
    public String getExpenditureTotal() {
        return expenditureTotal;
    }

    public void setExpenditureTotal(String expenditureTotal) {
        this.expenditureTotal = expenditureTotal;
    }

    public String getNotPaymentTotal() {
        return notPaymentTotal;
    }

    public void setNotPaymentTotal(String notPaymentTotal) {
        this.notPaymentTotal = notPaymentTotal;
    }

    public String getPaymentTotal() {
        return paymentTotal;
    }

    public void setPaymentTotal(String paymentTotal) {
        this.paymentTotal = paymentTotal;
    }

    /**
     * Returned as stored rather than computed from income and expenditure, so a caller that
     * changes either must also set this value.
     */
    public String getGrossProfit() {
        return grossProfit;
    }

    public void setGrossProfit(String grossProfit) {
        this.grossProfit = grossProfit;
    }

    public String getExpenditure() {
        return expenditure;
    }

    public void setExpenditure(String expenditure) {
        this.expenditure = expenditure;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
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
     * Parameters follow field order with expenditureTotal last; all six figures are Strings, so
     * transposed arguments compile without error.
     */
    public OwnerServiceStatisticsEntity(long dbCreateTime, String totalRecord, String income, String expenditure, String grossProfit, String paymentTotal, String notPaymentTotal, String expenditureTotal) {
        this.dbCreateTime = dbCreateTime;
        this.totalRecord = totalRecord;
        this.income = income;
        this.expenditure = expenditure;
        this.grossProfit = grossProfit;
        this.paymentTotal = paymentTotal;
        this.notPaymentTotal = notPaymentTotal;
        this.expenditureTotal = expenditureTotal;
    }

    /**
     * Leaves every figure and the footer null and dbCreateTime 0.
     */
    public OwnerServiceStatisticsEntity() {
    }
}

/*
 * Getter-only record of one earnings line, filled only by reflection and null where a value is
 * missing; the amount is text, so any minus sign stays part of the string.
 */
package com.fenrivo.zalnevo.league.entity;

/**
 * 一条收益明细：收益类型、金额（支出带负号）、时间和相关设备编号。
 */
public class LeagueSettlementDetail {

    private String dealTypeStr;
    private String dealAmountStr;
    private String createTimeStr;
    private String eqId;

    public String getDealTypeStr() {
        return dealTypeStr;
    }

    public String getDealAmountStr() {
        return dealAmountStr;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getEqId() {
        return eqId;
    }
}

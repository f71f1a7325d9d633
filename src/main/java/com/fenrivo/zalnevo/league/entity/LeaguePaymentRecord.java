/*
 * Getter-only record of one settlement; with no setters and no constructor that takes values, its
 * fields can only be filled by reflection, such as a JSON library, and read null when absent.
 */
package com.fenrivo.zalnevo.league.entity;

/**
 * 一笔结算单：单号、付款时间、金额和付款状态（文字）。
 */
public class LeaguePaymentRecord {

    private String settlementId;
    private String payTimeStr;
    private String payAmountStr;
    private String payStatusStr;

    public String getSettlementId() {
        return settlementId;
    }

    public String getPayTimeStr() {
        return payTimeStr;
    }

    public String getPayAmountStr() {
        return payAmountStr;
    }

    public String getPayStatusStr() {
        return payStatusStr;
    }
}

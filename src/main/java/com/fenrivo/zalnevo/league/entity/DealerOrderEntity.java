/*
 * Plain holder for one buy request as shown in the list; every field is text, so the date and
 * status arrive already formatted and nothing here parses or checks them.
 */
package com.fenrivo.zalnevo.league.entity;

/**
 * 帮我找买家的一条求购：品牌、吨位、提交时间和处理状态。
 */
public class DealerOrderEntity {
    /**
     * All brand names share this single String, so a request naming several brands is not split
     * into a list by this class.
     */
    private String brandNames;
    private String tonnage;
    private String createTimeStr;
    private String statusStr;

    public String getBrandNames() {
        return brandNames;
    }

    public void setBrandNames(String brandNames) {
        this.brandNames = brandNames;
    }

    public String getTonnage() {
        return tonnage;
    }

    public void setTonnage(String tonnage) {
        this.tonnage = tonnage;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }
}

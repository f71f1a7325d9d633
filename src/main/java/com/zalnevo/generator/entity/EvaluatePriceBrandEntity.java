/*
 * Pairs a bid string with a brandName string, stored and returned as given with no validation.
 * Without equals or hashCode, instances compare by identity.
 */
package com.zalnevo.generator.entity;

public class EvaluatePriceBrandEntity {

    private String bid;
    private String brandName;

    public EvaluatePriceBrandEntity() {
    }

    public EvaluatePriceBrandEntity(String bid, String brandName) {
        this.bid = bid;
        this.brandName = brandName;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

}

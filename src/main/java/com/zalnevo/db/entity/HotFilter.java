package com.zalnevo.db.entity;

/**
 * Entity mapped to table "HOT_FILTER" (fields as its callers use them).
 */
public class HotFilter {

    private String weight;

    public HotFilter() {
    }

    public HotFilter(String weight) {
        this.weight = weight;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

}

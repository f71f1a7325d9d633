package com.zalnevo.db.entity;

/**
 * Entity mapped to table "SORT" (fields as its callers use them).
 */
public class Sort {

    private String weight;

    public Sort() {
    }

    public Sort(String weight) {
        this.weight = weight;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

}

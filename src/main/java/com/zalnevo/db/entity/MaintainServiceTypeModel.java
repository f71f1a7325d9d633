package com.zalnevo.db.entity;

/**
 * Entity mapped to table "MAINTAIN_SERVICE_TYPE_MODEL" (fields as its callers use them).
 */
public class MaintainServiceTypeModel {

    private String weight;

    public MaintainServiceTypeModel() {
    }

    public MaintainServiceTypeModel(String weight) {
        this.weight = weight;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

}

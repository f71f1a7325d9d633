package com.zalnevo.db.entity;

/**
 * Entity mapped to table "EQ_PROPERTY" (fields as its callers use them).
 */
public class EqProperty {

    private String value;

    public EqProperty() {
    }

    public EqProperty(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}

/*
 * Mutable bean of four fields with plain getters and setters; the boolean's accessors are
 * getIsSelect and setIsSelect rather than isSelect.
 */
package com.fenrivo.ownerservice.model;

/**
 * Entity mapped to table "EQUIPMENTS_BEAN" (fields as its callers use them).
 */
public class EquipmentsBean {

    private String value;
    private String name;
    private boolean isSelect;
    private String type;

    /**
     * Leaves every field at its default: null strings and false.
     */
    public EquipmentsBean() {
    }

    /**
     * Arguments in field order: value, name, selection flag, type.
     */
    public EquipmentsBean(String value, String name, boolean isSelect, String type) {
        this.value = value;
        this.name = name;
        this.isSelect = isSelect;
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}

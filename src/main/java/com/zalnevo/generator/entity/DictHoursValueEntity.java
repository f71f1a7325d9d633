/*
 * Stores one row of seven values (vid, filterId, value, parentId, pname, isSingle and
 * modelCreateTime) in a mutable bean with plain accessors. The Price, Tonnage and Years value
 * entities have the same fields and types. The ints and the long default to 0, and the two Strings
 * default to null.
 */
package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "DICT_HOURS_VALUE_ENTITY" (fields as its callers use them).
 */
public class DictHoursValueEntity {

    private int vid;
    private int filterId;
    private String value;
    /**
     * Holds only a number, not a reference to another entity. Finding the row it points to is left
     * to callers.
     */
    private int parentId;
    private String pname;
    /**
     * An int rather than a boolean, so any value is accepted and an unset entity reads 0. Code
     * that tests it must agree with its writers on which numbers it uses.
     */
    private int isSingle;
    private long modelCreateTime;

    public DictHoursValueEntity() {
    }

    /**
     * vid, filterId, parentId and isSingle are all int parameters. Passing them in the wrong order
     * compiles and mixes up the fields.
     */
    public DictHoursValueEntity(int vid, int filterId, String value, int parentId, String pname, int isSingle, long modelCreateTime) {
        this.vid = vid;
        this.filterId = filterId;
        this.value = value;
        this.parentId = parentId;
        this.pname = pname;
        this.isSingle = isSingle;
        this.modelCreateTime = modelCreateTime;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public int getFilterId() {
        return filterId;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public int getIsSingle() {
        return isSingle;
    }

    public void setIsSingle(int isSingle) {
        this.isSingle = isSingle;
    }

    public long getModelCreateTime() {
        return modelCreateTime;
    }

    public void setModelCreateTime(long modelCreateTime) {
        this.modelCreateTime = modelCreateTime;
    }

}

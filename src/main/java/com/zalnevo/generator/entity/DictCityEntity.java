/*
 * Keeps cid, name and modelCreateTime in a mutable bean. The int and long fields default to 0, and
 * name defaults to null.
 */
package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "DICT_CITY_ENTITY" (fields as its callers use them).
 */
public class DictCityEntity {

    /**
     * Being a primitive int, an unset cid reads as 0. That is indistinguishable from a stored 0.
     */
    private int cid;
    private String name;
    private long modelCreateTime;

    public DictCityEntity() {
    }

    public DictCityEntity(int cid, String name, long modelCreateTime) {
        this.cid = cid;
        this.name = name;
        this.modelCreateTime = modelCreateTime;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getModelCreateTime() {
        return modelCreateTime;
    }

    public void setModelCreateTime(long modelCreateTime) {
        this.modelCreateTime = modelCreateTime;
    }

}

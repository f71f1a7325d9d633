/*
 * Holds one supply contact record as a mutable bean, with getters and setters that read and
 * replace single fields without checks. Its fields have no initializers, so an empty instance
 * returns null Strings and a dbCreateTime of 0.
 */
package com.fenrivo.cehomemodel.entity.greendao;

public class OwnerCommonSupplyListEntity {
    private long   dbCreateTime;
    private String id;
    private String supplyName;
    private String supplyMobile;
    private String workPlace;

    public String getWorkPlace() {
        return workPlace;
    }

    public void setWorkPlace(String workPlace) {
        this.workPlace = workPlace;
    }

    public String getSupplyMobile() {
        return supplyMobile;
    }

    public void setSupplyMobile(String supplyMobile) {
        this.supplyMobile = supplyMobile;
    }

    public String getSupplyName() {
        return supplyName;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

    /**
     * Assigns all five arguments directly, dbCreateTime first. supplyMobile and the other Strings
     * are stored with no format check.
     */
    public OwnerCommonSupplyListEntity(long dbCreateTime, String id, String supplyName, String
            supplyMobile, String workPlace) {
        this.dbCreateTime = dbCreateTime;
        this.id = id;
        this.supplyName = supplyName;
        this.supplyMobile = supplyMobile;
        this.workPlace = workPlace;
    }

    public OwnerCommonSupplyListEntity() {
    }
}

/*
 * Holds the database version, the data version and the last update time, each as a String.
 */
package com.zalnevo.db.entity;

/**
 * Entity mapped to table "VERSION" (fields as its callers use them).
 */
public class Version {

    /**
     * Both versions are text, so comparing them as strings orders "10" before "9" unless they are
     * parsed first.
     */
    private String dbVersion;
    private String dataVersion;
    /**
     * The field name starts with a capital, but the accessors are still getLastUpdateTime and
     * setLastUpdateTime.
     */
    private String LastUpdateTime;

    public Version() {
    }

    public Version(String dbVersion, String dataVersion, String LastUpdateTime) {
        this.dbVersion = dbVersion;
        this.dataVersion = dataVersion;
        this.LastUpdateTime = LastUpdateTime;
    }

    public String getDbVersion() {
        return dbVersion;
    }

    public void setDbVersion(String dbVersion) {
        this.dbVersion = dbVersion;
    }

    public String getDataVersion() {
        return dataVersion;
    }

    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }

    public String getLastUpdateTime() {
        return LastUpdateTime;
    }

    public void setLastUpdateTime(String LastUpdateTime) {
        this.LastUpdateTime = LastUpdateTime;
    }

}

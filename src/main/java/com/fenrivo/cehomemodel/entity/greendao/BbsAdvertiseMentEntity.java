/*
 * Carries seven String values and one long for a single advertisement record. They are set either
 * all at once through the eight-argument constructor or one at a time via setters. No method
 * validates or converts anything, so what goes in is what comes back out.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "BBS_ADVERTISE_MENT_ENTITY" (fields as its callers use them).
 */
public class BbsAdvertiseMentEntity {

    /**
     * isThirdParty and isRN are Strings, not booleans, so any yes/no test is up to the caller's
     * comparison, and a null here must be handled there.
     */
    private String isThirdParty;
    private String path;
    private String url;
    private String isRN;
    /**
     * endTime is kept as text, so comparing it against a moment in time needs parsing by the
     * caller.
     */
    private String endTime;
    private String name;
    private String type;
    /**
     * Primitive long, so it reads 0 until set rather than null, and a caller cannot tell an unset
     * value from a stored 0.
     */
    private long dbCreateTime;

    public BbsAdvertiseMentEntity() {
    }

    public BbsAdvertiseMentEntity(String isThirdParty, String path, String url, String isRN, String endTime, String name, String type, long dbCreateTime) {
        this.isThirdParty = isThirdParty;
        this.path = path;
        this.url = url;
        this.isRN = isRN;
        this.endTime = endTime;
        this.name = name;
        this.type = type;
        this.dbCreateTime = dbCreateTime;
    }

    public String getIsThirdParty() {
        return isThirdParty;
    }

    public void setIsThirdParty(String isThirdParty) {
        this.isThirdParty = isThirdParty;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIsRN() {
        return isRN;
    }

    public void setIsRN(String isRN) {
        this.isRN = isRN;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

}

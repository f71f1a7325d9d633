/*
 * Holds one forum entry for the home thread list (an id string, name, icon, top flag and creation
 * time) behind plain getters and setters that do no checks.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "BBS_HOME_THREAD_FORUM_ENTITY" (fields as its callers use them).
 */
public class BbsHomeThreadForumEntity {

    private String fid;
    private String name;
    private String icon;
    /**
     * The accessors are getIsTop and setIsTop rather than isTop(), so any code that looks the flag
     * up by accessor name must use those names.
     */
    private boolean isTop;
    private long dbCreateTime;

    /**
     * Leaves every field at Java's default: null strings, isTop false and dbCreateTime 0.
     */
    public BbsHomeThreadForumEntity() {
    }

    public BbsHomeThreadForumEntity(String fid, String name, String icon, boolean isTop, long dbCreateTime) {
        this.fid = fid;
        this.name = name;
        this.icon = icon;
        this.isTop = isTop;
        this.dbCreateTime = dbCreateTime;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean getIsTop() {
        return isTop;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

}

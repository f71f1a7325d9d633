/*
 * Holds one string and the long time stamp of when it was stored, set through either the
 * two-argument constructor or the setters.
 */
package com.fenrivo.cehomemodel.entity.greendao;

public class JobAllDictionariesEntity {

    private String joballdictionaerlist;
    /**
     * Primitive long, so it reads 0 when built with the no-argument constructor and never set.
     */
    private long dbCreateTime;

    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

    public String getJoballdictionaerlist() {
        return joballdictionaerlist;
    }

    public void setJoballdictionaerlist(String joballdictionaerlist) {
        this.joballdictionaerlist = joballdictionaerlist;
    }

  public JobAllDictionariesEntity(String joballdictionaerlist, long dbCreateTime) {
        this.joballdictionaerlist = joballdictionaerlist;
        this.dbCreateTime = dbCreateTime;
    }

    public JobAllDictionariesEntity(){};
}

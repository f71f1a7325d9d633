/*
 * Holds one cached work-day record: the day count, the footer text and the time the cache entry
 * was made. Values are set through the three-argument constructor or the setters and are read back
 * unchanged, with no checks.
 */
package com.fenrivo.cehomemodel.entity.greendao;

import java.io.Serializable;

/**
 * 记工表
 */
public class OwnerServiceAccntDaysEntity implements Serializable {
    /**
     * A fixed ID means recompiling does not change it; removing or retyping fields can still stop
     * older serialized copies from reading.
     */
    private static final long serialVersionUID = -875794527938498359L;
    /*
    * 数据缓存创建时间
    * */
    private long dbCreateTime;

    /*
       * 页脚内容

      */
    private String totalRecord;

    /*
    记工日
    */
    private String accntDays;

    /**
     * Takes the time first, then the footer text, then the day count; the two Strings can be
     * swapped without a compile error.
     */
    public OwnerServiceAccntDaysEntity(long dbCreateTime, String totalRecord, String accntDays) {
        this.dbCreateTime = dbCreateTime;
        this.totalRecord = totalRecord;
        this.accntDays = accntDays;
    }

    public OwnerServiceAccntDaysEntity() {
    }

    public String getAccntDays() {
        return accntDays;
    }

    public void setAccntDays(String accntDays) {
        this.accntDays = accntDays;
    }

    public String getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(String totalRecord) {
        this.totalRecord = totalRecord;
    }

    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }


}

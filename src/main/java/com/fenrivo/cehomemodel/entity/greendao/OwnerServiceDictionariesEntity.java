/*
 * Holds one name/value entry with a selection flag and an int bType, plus the cache time and
 * footer text. It is filled through setters or the seven-argument constructor. Unlike the
 * neighbouring entities it does not implement Serializable.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * 计工合同：搜索表 & 上家，下家搜索表
 */
public class OwnerServiceDictionariesEntity {
    /*
    * id
    * */
    private Long dbid;
    /*
    * 数据缓存创建时间
    * */
    private long dbCreateTime;

    /*
    * 页脚内容

   */
    private String totalRecord;

    /*
   * 名称

  */
    private String name;
    /*
 * 值

*/
    private String value;
    /*
     * 是否选中

    */
    private Boolean isSelect = false;

    public int getBType() {
        return bType;
    }

    public void setBType(int bType) {
        this.bType = bType;
    }

    /**
     * A primitive int, so it reads 0 whenever it was never set.
     */
    private int bType;

    /**
     * Starts as false from the field initializer. The full constructor and setIsSelect accept a
     * null Boolean, after which this returns null, and unboxing that null throws
     * NullPointerException.
     */
    public Boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(Boolean isSelect) {
        this.isSelect = isSelect;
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


    public Long getDbid() {
        return dbid;
    }

    public void setDbid(Long dbid) {
        this.dbid = dbid;
    }
    /**
     * Keeps isSelect false and bType 0, with dbid and all Strings null.
     */
    public OwnerServiceDictionariesEntity() {
    }

    public OwnerServiceDictionariesEntity(Long dbid, long dbCreateTime, String totalRecord, String name, String value, Boolean isSelect, int bType) {
        this.dbid = dbid;
        this.dbCreateTime = dbCreateTime;
        this.totalRecord = totalRecord;
        this.name = name;
        this.value = value;
        this.isSelect = isSelect;
        this.bType = bType;
    }
}

/*
 * Keeps pid, pname and modelCreateTime in a mutable bean. The int and long fields cannot be null
 * and start at 0, while pname starts as null.
 */
package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "DICT_PROVINCE_ENTITY" (fields as its callers use them).
 */
public class DictProvinceEntity {

    private int pid;
    private String pname;
    private long modelCreateTime;

    public DictProvinceEntity() {
    }

    /**
     * Stores the three arguments as given, by position, with no checks on pid or on an empty
     * pname.
     */
    public DictProvinceEntity(int pid, String pname, long modelCreateTime) {
        this.pid = pid;
        this.pname = pname;
        this.modelCreateTime = modelCreateTime;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public long getModelCreateTime() {
        return modelCreateTime;
    }

    public void setModelCreateTime(long modelCreateTime) {
        this.modelCreateTime = modelCreateTime;
    }

}

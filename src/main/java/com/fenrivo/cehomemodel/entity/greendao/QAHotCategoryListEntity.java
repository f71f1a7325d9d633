/*
 * Holds one hot-category entry, the strings value, type, name and id plus the long mDbCreateTime,
 * each with a getter and setter and no checks.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "QAHOT_CATEGORY_LIST_ENTITY" (fields as its callers use them).
 */
public class QAHotCategoryListEntity {

    private String value;
    private String type;
    private String name;
    /**
     * A primitive long, so it reads 0 when never set, while the string fields read null.
     */
    private long mDbCreateTime;
    private String id;

    public QAHotCategoryListEntity() {
    }

    /**
     * Order is value, type, name, mDbCreateTime, id; with four string parameters, swapping two of
     * them still compiles.
     */
    public QAHotCategoryListEntity(String value, String type, String name, long mDbCreateTime, String id) {
        this.value = value;
        this.type = type;
        this.name = name;
        this.mDbCreateTime = mDbCreateTime;
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getMDbCreateTime() {
        return mDbCreateTime;
    }

    public void setMDbCreateTime(long mDbCreateTime) {
        this.mDbCreateTime = mDbCreateTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}

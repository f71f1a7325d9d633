/*
 * Holds one notice message: a type id, message text, a date string, an isNew marker kept as text,
 * an int count and a long dbCreatTime.
 */
package com.fenrivo.cehomemodel.entity.greendao;

public class BbsNoticeMessage {

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    //新消息类型
    private String id;
    //消息
    private String message;
    //时间
    private String datelineStr;

    /**
     * Text rather than a boolean, so the caller decides which value means new.
     */
    private String isNew;

    public String getDatelineStr() {
        return datelineStr;
    }

    public void setDatelineStr(String datelineStr) {
        this.datelineStr = datelineStr;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Spelled dbCreatTime, unlike the dbCreateTime fields of the other entities here.
     */
    private long dbCreatTime;

    public long getDbCreatTime() {
        return dbCreatTime;
    }

    public void setDbCreatTime(long dbCreatTime) {
        this.dbCreatTime = dbCreatTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    private int count;


    /**
     * Takes count before dbCreatTime, the reverse of their declaration order, so follow this
     * signature rather than the field list.
     */
    public BbsNoticeMessage(String id, String message, String datelineStr, String isNew, int count, long dbCreatTime) {
        this.id = id;
        this.message = message;
        this.datelineStr = datelineStr;
        this.isNew = isNew;
        this.count = count;
        this.dbCreatTime = dbCreatTime;
    }

    public BbsNoticeMessage() {
    }


}

package com.fenrivo.cehomemodel.entity.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class QaMyMessageEntity {

    private String uid ;
    private String username;
    private String avatar;
    private String quesSubject;
    private String ansContent;
    private String datelineStr ;
    private String appurl;
    private String murl;
    private String qid;
    private int total;//总条数
    private long dbCreateTime;

    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getMurl() {
        return murl;
    }

    public void setMurl(String murl) {
        this.murl = murl;
    }

    public String getAppurl() {
        return appurl;
    }

    public void setAppurl(String appurl) {
        this.appurl = appurl;
    }

    public String getDatelineStr() {
        return datelineStr;
    }

    public void setDatelineStr(String datelineStr) {
        this.datelineStr = datelineStr;
    }

    public String getAnsContent() {
        return ansContent;
    }

    public void setAnsContent(String ansContent) {
        this.ansContent = ansContent;
    }

    public String getQuesSubject() {
        return quesSubject;
    }

    public void setQuesSubject(String quesSubject) {
        this.quesSubject = quesSubject;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Generated(hash = 971785144)
    public QaMyMessageEntity(String uid, String username, String avatar,
            String quesSubject, String ansContent, String datelineStr,
            String appurl, String murl, String qid, int total, long dbCreateTime) {
        this.uid = uid;
        this.username = username;
        this.avatar = avatar;
        this.quesSubject = quesSubject;
        this.ansContent = ansContent;
        this.datelineStr = datelineStr;
        this.appurl = appurl;
        this.murl = murl;
        this.qid = qid;
        this.total = total;
        this.dbCreateTime = dbCreateTime;
    }

    @Generated(hash = 248327942)
    public QaMyMessageEntity() {
    }
}

package com.fenrivo.cehomemodel.entity.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class QAPublishAnsEntity {
    @Id(autoincrement = true)
    private Long autoId;

    private long dbCreateTime;

    private int imgSize;
    private int count;

    private String userid;
    private String userName;
    private String datelineStr;
    private String content;

    private String id;
    private String image;
    private String image1;
    private String image2;
    private String image3;

    private String quesSubject;
    private String qid;
    private String floor;

    private String appQuesUrl;
    private String mUrl;
    private String viewsStr;
    private String isFav;
    private String repliesStr;
    private String isSuitable;//采纳项

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getQuesSubject() {
        return quesSubject;
    }

    public void setQuesSubject(String quesSubject) {
        this.quesSubject = quesSubject;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }


    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDatelineStr() {
        return datelineStr;
    }

    public void setDatelineStr(String datelineStr) {
        this.datelineStr = datelineStr;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getImgSize() {
        return imgSize;
    }

    public void setImgSize(int imgSize) {
        this.imgSize = imgSize;
    }

    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getAppQuesUrl() {
        return appQuesUrl;
    }

    public void setAppQuesUrl(String appQuesUrl) {
        this.appQuesUrl = appQuesUrl;
    }

    public String getMUrl() {
        return mUrl;
    }

    public void setMUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRepliesStr() {
        return repliesStr;
    }

    public void setRepliesStr(String repliesStr) {
        this.repliesStr = repliesStr;
    }

    public String getIsFav() {
        return isFav;
    }

    public void setIsFav(String isFav) {
        this.isFav = isFav;
    }

    public String getViewsStr() {
        return viewsStr;
    }

    public void setViewsStr(String viewsStr) {
        this.viewsStr = viewsStr;
    }

    public String getIsSuitable() {
        return isSuitable;
    }

    public void setIsSuitable(String isSuitable) {
        this.isSuitable = isSuitable;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Generated(hash = 1886941777)
    public QAPublishAnsEntity(Long autoId, long dbCreateTime, int imgSize,
            int count, String userid, String userName, String datelineStr,
            String content, String id, String image, String image1, String image2,
            String image3, String quesSubject, String qid, String floor,
            String appQuesUrl, String mUrl, String viewsStr, String isFav,
            String repliesStr, String isSuitable) {
        this.autoId = autoId;
        this.dbCreateTime = dbCreateTime;
        this.imgSize = imgSize;
        this.count = count;
        this.userid = userid;
        this.userName = userName;
        this.datelineStr = datelineStr;
        this.content = content;
        this.id = id;
        this.image = image;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.quesSubject = quesSubject;
        this.qid = qid;
        this.floor = floor;
        this.appQuesUrl = appQuesUrl;
        this.mUrl = mUrl;
        this.viewsStr = viewsStr;
        this.isFav = isFav;
        this.repliesStr = repliesStr;
        this.isSuitable = isSuitable;
    }

    @Generated(hash = 1984018630)
    public QAPublishAnsEntity() {
    }


}

package com.fenrivo.cehomemodel.entity.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Model:我发布的提问
 *
 */
@Entity
public class QAPublishQuaEntity {
    @Id(autoincrement = true)
    private Long autoId;

    private String qId;
    private String qtitle;
    private String qDesc;
    private String typeList;
    private String qTypeId;
    private String qTypeName;
    private String uid;
    private String userName;
    private String avater;
    private String dateLineStr;
    private String views;
    private String replies;
    private String isSolve;
    private String allowTel;
    private String image1;
    private String image2;
    private String image3;
    private String isVideo;
    private String appUrl;
    private String mUrl;
    private String viewsStr;
    private String isFav;
    private String repliesStr;
    private long dbCreateTime;
    
    private int imgSize;
    private int count;

    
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

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(String isVideo) {
        this.isVideo = isVideo;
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

    public String getAllowTel() {
        return allowTel;
    }

    public void setAllowTel(String allowTel) {
        this.allowTel = allowTel;
    }

    public String getIsSolve() {
        return isSolve;
    }

    public void setIsSolve(String isSolve) {
        this.isSolve = isSolve;
    }

    public String getReplies() {
        return replies;
    }

    public void setReplies(String replies) {
        this.replies = replies;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getDateLineStr() {
        return dateLineStr;
    }

    public void setDateLineStr(String dateLineStr) {
        this.dateLineStr = dateLineStr;
    }

    public String getAvater() {
        return avater;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getQTypeName() {
        return qTypeName;
    }

    public void setQTypeName(String qTypeName) {
        this.qTypeName = qTypeName;
    }

    public String getQTypeId() {
        return qTypeId;
    }

    public void setQTypeId(String qTypeId) {
        this.qTypeId = qTypeId;
    }

    public String getTypeList() {
        return typeList;
    }

    public void setTypeList(String typeList) {
        this.typeList = typeList;
    }

    public String getQDesc() {
        return qDesc;
    }

    public void setQDesc(String qDesc) {
        this.qDesc = qDesc;
    }

    public String getQtitle() {
        return qtitle;
    }

    public void setQtitle(String qtitle) {
        this.qtitle = qtitle;
    }

    public String getQId() {
        return qId;
    }

    public void setQId(String qId) {
        this.qId = qId;
    }


    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public String getMUrl() {
        return mUrl;
    }

    public void setMUrl(String mUrl) {
        this.mUrl = mUrl;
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

    @Generated(hash = 346931481)
    public QAPublishQuaEntity(Long autoId, String qId, String qtitle,
            String qDesc, String typeList, String qTypeId, String qTypeName,
            String uid, String userName, String avater, String dateLineStr,
            String views, String replies, String isSolve, String allowTel,
            String image1, String image2, String image3, String isVideo,
            String appUrl, String mUrl, String viewsStr, String isFav,
            String repliesStr, long dbCreateTime, int imgSize, int count) {
        this.autoId = autoId;
        this.qId = qId;
        this.qtitle = qtitle;
        this.qDesc = qDesc;
        this.typeList = typeList;
        this.qTypeId = qTypeId;
        this.qTypeName = qTypeName;
        this.uid = uid;
        this.userName = userName;
        this.avater = avater;
        this.dateLineStr = dateLineStr;
        this.views = views;
        this.replies = replies;
        this.isSolve = isSolve;
        this.allowTel = allowTel;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.isVideo = isVideo;
        this.appUrl = appUrl;
        this.mUrl = mUrl;
        this.viewsStr = viewsStr;
        this.isFav = isFav;
        this.repliesStr = repliesStr;
        this.dbCreateTime = dbCreateTime;
        this.imgSize = imgSize;
        this.count = count;
    }

    @Generated(hash = 1663265399)
    public QAPublishQuaEntity() {
    }


}

package com.fenrivo.cehomemodel.entity.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * @desc 搜索结果实体(GreenDao)
 */
@Entity
public class FenrivoSearchResultEntity {
    @Id(autoincrement = true)
    private Long autoId;
    private String fid;
    private String summary;
    private String datelineStr;
    private String repliesStr;
    private String isvideo;
    private String appurl;
    private String avatar;
    private String lable;
    private String typeid;
    private String type;
    private String shares;
    private String uid;
    private String replies;
    private String viewStr;
    private String name;
    private String shareStr;
    private String lastpost;
    private String id;
    private String views;
    private String username;
    private String status;
    private String image1;
    private String type1;
    private String image2;
    private String type2;
    private String image3;
    private String type3;
    private String categoryName;
    private String brandName;
    private String modelName;
    private int imageSize;
    private long dbCreateTime; //最后一次保存时间
    private int total;
    private String davColor;
    private String davImg;
    private String davName;
    private String tag;
    private String isImg;
    private String countTitle;
    private String img;
    private String style;
    private String stamp;

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCountTitle() {
        return countTitle;
    }

    public void setCountTitle(String countTitle) {
        this.countTitle = countTitle;
    }

    public String getIsImg() {
        return isImg;
    }

    public void setIsImg(String isImg) {
        this.isImg = isImg;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDavName() {
        return davName;
    }

    public void setDavName(String davName) {
        this.davName = davName;
    }

    public String getDavImg() {
        return davImg;
    }

    public void setDavImg(String davImg) {
        this.davImg = davImg;
    }

    public String getDavColor() {
        return davColor;
    }

    public void setDavColor(String davColor) {
        this.davColor = davColor;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

    public int getImageSize() {
        return imageSize;
    }

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getType3() {
        return type3;
    }

    public void setType3(String type3) {
        this.type3 = type3;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getType2() {
        return type2;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getType1() {
        return type1;
    }

    public void setType1(String type1) {
        this.type1 = type1;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLastpost() {
        return lastpost;
    }

    public void setLastpost(String lastpost) {
        this.lastpost = lastpost;
    }

    public String getShareStr() {
        return shareStr;
    }

    public void setShareStr(String shareStr) {
        this.shareStr = shareStr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getViewStr() {
        return viewStr;
    }

    public void setViewStr(String viewStr) {
        this.viewStr = viewStr;
    }

    public String getReplies() {
        return replies;
    }

    public void setReplies(String replies) {
        this.replies = replies;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getShares() {
        return shares;
    }

    public void setShares(String shares) {
        this.shares = shares;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAppurl() {
        return appurl;
    }

    public void setAppurl(String appurl) {
        this.appurl = appurl;
    }

    public String getIsvideo() {
        return isvideo;
    }

    public void setIsvideo(String isvideo) {
        this.isvideo = isvideo;
    }

    public String getRepliesStr() {
        return repliesStr;
    }

    public void setRepliesStr(String repliesStr) {
        this.repliesStr = repliesStr;
    }

    public String getDatelineStr() {
        return datelineStr;
    }

    public void setDatelineStr(String datelineStr) {
        this.datelineStr = datelineStr;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public Long getAutoId() {
        return this.autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    @Generated(hash = 167311689)
    public FenrivoSearchResultEntity(Long autoId, String fid, String summary,
            String datelineStr, String repliesStr, String isvideo, String appurl,
            String avatar, String lable, String typeid, String type,
            String shares, String uid, String replies, String viewStr, String name,
            String shareStr, String lastpost, String id, String views,
            String username, String status, String image1, String type1,
            String image2, String type2, String image3, String type3,
            String categoryName, String brandName, String modelName,
            int imageSize, long dbCreateTime, int total, String davColor,
            String davImg, String davName, String tag, String isImg,
            String countTitle, String img, String style, String stamp) {
        this.autoId = autoId;
        this.fid = fid;
        this.summary = summary;
        this.datelineStr = datelineStr;
        this.repliesStr = repliesStr;
        this.isvideo = isvideo;
        this.appurl = appurl;
        this.avatar = avatar;
        this.lable = lable;
        this.typeid = typeid;
        this.type = type;
        this.shares = shares;
        this.uid = uid;
        this.replies = replies;
        this.viewStr = viewStr;
        this.name = name;
        this.shareStr = shareStr;
        this.lastpost = lastpost;
        this.id = id;
        this.views = views;
        this.username = username;
        this.status = status;
        this.image1 = image1;
        this.type1 = type1;
        this.image2 = image2;
        this.type2 = type2;
        this.image3 = image3;
        this.type3 = type3;
        this.categoryName = categoryName;
        this.brandName = brandName;
        this.modelName = modelName;
        this.imageSize = imageSize;
        this.dbCreateTime = dbCreateTime;
        this.total = total;
        this.davColor = davColor;
        this.davImg = davImg;
        this.davName = davName;
        this.tag = tag;
        this.isImg = isImg;
        this.countTitle = countTitle;
        this.img = img;
        this.style = style;
        this.stamp = stamp;
    }

    @Generated(hash = 1874257274)
    public FenrivoSearchResultEntity() {
    }
}

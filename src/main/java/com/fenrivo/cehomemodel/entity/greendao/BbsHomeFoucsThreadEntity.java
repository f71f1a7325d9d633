/*
 * Holds one forum thread record as mutable fields with a getter and setter for each: id, title,
 * summary, three image and type pairs, author details, counters and a stored creation time. It
 * extends BbsBasicThreadEntity, and only the item type getter and setter override members of that
 * class. No method computes, converts or checks anything, so each getter returns whatever was last
 * stored. Instances are either filled all at once by the long constructor or built empty and
 * filled through the setters.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * 论坛首页焦点图
 */

public class BbsHomeFoucsThreadEntity extends BbsBasicThreadEntity{
    /**
     * Boxed Long, so an unset id is null rather than 0, and the full constructor stores a null
     * argument as it is.
     */
    private Long autoId;

    private String tid;
    private String title;
    private String summary;
    /**
     * Three image slots, each paired with a type string. imageSize is a separate field, and
     * nothing here keeps it in step with how many of these slots are filled.
     */
    private String image1 ;
    private String type1 ;
    private String image2 ;
    private String type2;
    private String image3 ;
    private String type3;

    private int imageSize ;
    private String dateLineStr ;

    /**
     * These counters are held as String, not numbers. Code that does arithmetic on them must parse
     * them first, which fails on null or non-numeric text.
     */
    private String views; // '浏览数'
    private String replies; // '回复数',
    private String praise; // '点赞数',
    private String isPraise; // '是否点过赞（0没有，1点过）',
    private String share; // '分享数',
    private String uid; // '用户编号',
    private String userName; // '用户名称',
    private String avatar; // '用户头像',
    private String lv; // '用户等级',
    private String honor; // '用户头衔',
    private String stamp; // '版主图标',
    private String choiceListStr;
    private String threadUrl;//帖子跳转地址

    private String davColor;
    private String davImg;
    private String davName;
    private String tag;

    /**
     * Primitive long, so it reads 0 after the no-argument constructor until a value is set.
     */
    private long dbCreateTime;

    /**
     * itemType is not a constructor parameter, so it stays 0 after either constructor until
     * setItemType is called.
     */
    private int itemType;

    /**
     * Overrides the base class accessor, so code holding a BbsBasicThreadEntity reference gets
     * this class's itemType field through it.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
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

    public String getThreadUrl() {
        return threadUrl;
    }

    public void setThreadUrl(String threadUrl) {
        this.threadUrl = threadUrl;
    }

    public String getChoiceListStr() {
        return choiceListStr;
    }

    public void setChoiceListStr(String choiceListStr) {
        this.choiceListStr = choiceListStr;
    }

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public String getLv() {
        return lv;
    }

    public void setLv(String lv) {
        this.lv = lv;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getPraise() {
        return praise;
    }

    public void setPraise(String praise) {
        this.praise = praise;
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

    public int getImageSize() {
        return imageSize;
    }

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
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

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    /**
     * Takes thirty values in field declaration order, with itemType left out. Twenty-seven of them
     * are String, so passing two neighbours in the wrong order still compiles and quietly stores
     * each in the other's field. For example, swapping uid and userName puts the name into uid.
     */
    public BbsHomeFoucsThreadEntity(Long autoId, String tid, String title,
            String summary, String image1, String type1, String image2,
            String type2, String image3, String type3, int imageSize,
            String dateLineStr, String views, String replies, String praise,
            String isPraise, String share, String uid, String userName,
            String avatar, String lv, String honor, String stamp,
            String choiceListStr, String threadUrl, String davColor,
            String davImg, String davName, String tag, long dbCreateTime) {
        this.autoId = autoId;
        this.tid = tid;
        this.title = title;
        this.summary = summary;
        this.image1 = image1;
        this.type1 = type1;
        this.image2 = image2;
        this.type2 = type2;
        this.image3 = image3;
        this.type3 = type3;
        this.imageSize = imageSize;
        this.dateLineStr = dateLineStr;
        this.views = views;
        this.replies = replies;
        this.praise = praise;
        this.isPraise = isPraise;
        this.share = share;
        this.uid = uid;
        this.userName = userName;
        this.avatar = avatar;
        this.lv = lv;
        this.honor = honor;
        this.stamp = stamp;
        this.choiceListStr = choiceListStr;
        this.threadUrl = threadUrl;
        this.davColor = davColor;
        this.davImg = davImg;
        this.davName = davName;
        this.tag = tag;
        this.dbCreateTime = dbCreateTime;
    }

    /**
     * Leaves every reference field null, imageSize and itemType 0 and dbCreateTime 0L, so each
     * value must be set through its setter before it is read.
     */
    public BbsHomeFoucsThreadEntity() {
    }

}

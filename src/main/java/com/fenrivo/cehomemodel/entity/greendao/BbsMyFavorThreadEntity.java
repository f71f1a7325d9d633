/*
 * Stores one thread record in its own private fields: id, title, summary, three image and type
 * pairs, author details, counters, a count and a creation time. Every getter and setter overrides
 * a BbsForumThreadEntity method so that they work on these fields. The subclass fields are
 * private, so inherited code can reach them only by calling those overridden methods. The long
 * constructor assigns all thirty values directly, while the no-argument one leaves them at null or
 * zero.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * 我的收藏主题帖
 */

public class BbsMyFavorThreadEntity extends BbsForumThreadEntity{
    /**
     * Every accessor in this class overrides one in BbsForumThreadEntity. Code that calls them
     * through a BbsForumThreadEntity reference therefore reads and writes the fields declared
     * here. autoId is boxed and can be null, unlike the primitive imageSize, count and
     * dbCreateTime.
     */
    private Long autoId;

    private String tid;
    private String title;
    private String summary;
    private String image1 ;
    private String type1 ;
    private String image2 ;
    private String type2;
    private String image3 ;
    private String type3;

    /**
     * A separate int that nothing here keeps in step with how many of image1 to image3 are
     * non-null.
     */
    private int imageSize ;
    private String datelineStr ;

    /**
     * Counters are kept as text. Code that adds to or compares them numerically has to parse them,
     * and parsing fails on null or non-numeric text.
     */
    private String views; // '浏览数'
    private String replies; // '回复数',
    private String praise; // '点赞数',
    private String isPraise; // '是否点过赞（0没有，1点过）',
    private String share; // '分享数',
    private String uid; // '用户编号',
    private String username; // '用户名称',
    private String avatar; // '用户头像',
    private String lv; // '用户等级',
    private String honor; // '用户头衔',
    private String stamp; // '版主图标',
    private String threadUrl;//帖子跳转地址

    private String davColor;
    private String davImg;
    private String davName;
    private String tag;

    /**
     * Primitive int, so a count that was never set reads as 0 and cannot be told apart from a real
     * zero.
     */
    private int count;

    /**
     * Primitive long, 0L until it is set.
     */
    private long dbCreateTime;

    /**
     * Getters and setters are overridden in pairs. If only one of a pair were removed, the
     * inherited method would take over for that side. It cannot see this class's private field, so
     * a value written one way would not come back the other way.
     */
    @Override
    public long getDbCreateTime() {
        return dbCreateTime;
    }

    @Override
    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String getThreadUrl() {
        return threadUrl;
    }

    @Override
    public void setThreadUrl(String threadUrl) {
        this.threadUrl = threadUrl;
    }

    @Override
    public String getStamp() {
        return stamp;
    }

    @Override
    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    @Override
    public String getHonor() {
        return honor;
    }

    @Override
    public void setHonor(String honor) {
        this.honor = honor;
    }

    @Override
    public String getLv() {
        return lv;
    }

    @Override
    public void setLv(String lv) {
        this.lv = lv;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * The home focus entity in this package spells the same kinds of data userName and
     * dateLineStr. Code that copies between the two classes has to map these names by hand.
     */
    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String getShare() {
        return share;
    }

    @Override
    public void setShare(String share) {
        this.share = share;
    }

    @Override
    public String getIsPraise() {
        return isPraise;
    }

    @Override
    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    @Override
    public String getPraise() {
        return praise;
    }

    @Override
    public void setPraise(String praise) {
        this.praise = praise;
    }

    @Override
    public String getReplies() {
        return replies;
    }

    @Override
    public void setReplies(String replies) {
        this.replies = replies;
    }

    @Override
    public String getViews() {
        return views;
    }

    @Override
    public void setViews(String views) {
        this.views = views;
    }

    @Override
    public String getDatelineStr() {
        return datelineStr;
    }

    @Override
    public void setDatelineStr(String datelineStr) {
        this.datelineStr = datelineStr;
    }

    @Override
    public int getImageSize() {
        return imageSize;
    }

    @Override
    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    @Override
    public String getImage3() {
        return image3;
    }

    @Override
    public void setImage3(String image3) {
        this.image3 = image3;
    }

    @Override
    public String getImage2() {
        return image2;
    }

    @Override
    public void setImage2(String image2) {
        this.image2 = image2;
    }

    @Override
    public String getImage1() {
        return image1;
    }

    @Override
    public void setImage1(String image1) {
        this.image1 = image1;
    }

    @Override
    public String getSummary() {
        return summary;
    }

    @Override
    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTid() {
        return tid;
    }

    @Override
    public void setTid(String tid) {
        this.tid = tid;
    }

    /**
     * Returns null, not 0, when no id has been stored.
     */
    @Override
    public Long getAutoId() {
        return autoId;
    }

    @Override
    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    @Override
    public String getType3() {
        return type3;
    }

    @Override
    public void setType3(String type3) {
        this.type3 = type3;
    }

    @Override
    public String getType2() {
        return type2;
    }

    @Override
    public void setType2(String type2) {
        this.type2 = type2;
    }

    @Override
    public String getType1() {
        return type1;
    }

    @Override
    public void setType1(String type1) {
        this.type1 = type1;
    }

    @Override
    public String getDavName() {
        return davName;
    }

    @Override
    public void setDavName(String davName) {
        this.davName = davName;
    }

    @Override
    public String getDavImg() {
        return davImg;
    }

    @Override
    public void setDavImg(String davImg) {
        this.davImg = davImg;
    }

    @Override
    public String getDavColor() {
        return davColor;
    }

    @Override
    public void setDavColor(String davColor) {
        this.davColor = davColor;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * The parameter order is not the same as the home focus entity's. Here count and dbCreateTime
     * come right after threadUrl, ahead of the dav fields, and there is no choiceListStr. Swapping
     * count and dbCreateTime fails to compile, because a long cannot be passed as an int. Swapping
     * davColor and davImg, both String, compiles and stores each value in the wrong field.
     */
    public BbsMyFavorThreadEntity(Long autoId, String tid, String title,
            String summary, String image1, String type1, String image2,
            String type2, String image3, String type3, int imageSize,
            String datelineStr, String views, String replies, String praise,
            String isPraise, String share, String uid, String username,
            String avatar, String lv, String honor, String stamp,
            String threadUrl, int count, long dbCreateTime, String davColor,
            String davImg, String davName, String tag) {
        // There is no explicit super(...) call, so the superclass no-argument constructor runs
        // before these assignments. They write the fields directly without going through the
        // setters.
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
        this.datelineStr = datelineStr;
        this.views = views;
        this.replies = replies;
        this.praise = praise;
        this.isPraise = isPraise;
        this.share = share;
        this.uid = uid;
        this.username = username;
        this.avatar = avatar;
        this.lv = lv;
        this.honor = honor;
        this.stamp = stamp;
        this.threadUrl = threadUrl;
        this.count = count;
        this.dbCreateTime = dbCreateTime;
        this.davColor = davColor;
        this.davImg = davImg;
        this.davName = davName;
        this.tag = tag;
    }

    /**
     * Lets an instance be built empty and filled through the setters. Until then, getters return
     * null, 0 or 0L.
     */
    public BbsMyFavorThreadEntity() {
    }

}

/*
 * Holds one forum thread row as a set of plain fields, filled through the all-arguments
 * constructor or the setters and read back unchanged through matching getters. Most values,
 * including the views, replies, praise and share counters, are stored as text, so a caller must
 * parse them before comparing or adding. Only total is an int and only dbCreateTime a long. autoId
 * is a boxed Long and may be null, while the primitive fields read 0 until set. No method checks
 * or converts its input, so nulls and empty strings pass straight through.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * 类说明:论坛所有车主楼列表
 */
public class BbsClubByBrandListEntity {
    /**
     * Boxed rather than primitive, so null is a legal value here, unlike total and dbCreateTime,
     * which fall back to 0.
     */
    private Long autoId;
    private String tid;
    private String title;
    /**
     * This and the replies, praise and share counters below are Strings, so whatever text is
     * supplied is kept as given, and any numeric use needs its own parsing and failure handling.
     */
    private String views;
    private String replies;
    private String praise;
    private String share;
    private String username;
    private String avatar;
    private String imgPath;
    private String datelineStr;
    private String summary;
    private String appurl;
    private String murl;
    private String clubName;
    private String clubId;
    private String stamp;
    /**
     * The only int field; neither the setter nor the constructor checks its range, so negative
     * values are stored as given.
     */
    private int total;
    /**
     * Primitive long, so an entity built with the no-argument constructor reads 0 here until
     * setDbCreateTime is called.
     */
    private long dbCreateTime;
    //头衔
    private String davColor;
    private String davImg;
    private String davName;
    private String tag;
    private String alltags;//所有小标签
    /**
     * Spelled as it stands; the getter and setter further down use the same spelling, so renaming
     * the field alone would leave them out of step.
     */
    private String recimmendtags;

    public Long getAutoId() {
        return autoId;
    }

    /**
     * Accepts null without complaint; nothing in this class assigns or checks the id by itself.
     */
    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    /**
     * Returns 0 for an entity that never had a value set.
     */
    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getClubId() {
        return clubId;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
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

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDatelineStr() {
        return datelineStr;
    }

    public void setDatelineStr(String datelineStr) {
        this.datelineStr = datelineStr;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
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

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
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


    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Returns the stored text unchanged; nothing here splits it into separate tags.
     */
    public String getRecimmendtags() {
        return recimmendtags;
    }

    public void setRecimmendtags(String recimmendtags) {
        this.recimmendtags = recimmendtags;
    }

    /**
     * Like recimmendtags, this is one String; any structure inside it is for the caller to
     * interpret.
     */
    public String getAlltags() {
        return alltags;
    }

    public void setAlltags(String alltags) {
        this.alltags = alltags;
    }

    /**
     * Assigns all 25 parameters in the same order the fields are declared. Because most
     * neighbouring parameters are Strings, passing two of them in swapped positions still compiles
     * and silently stores each value in the other's field.
     */
    public BbsClubByBrandListEntity(Long autoId, String tid, String title, String views, String replies, String praise,
                                    String share, String username, String avatar, String imgPath, String datelineStr, String summary, String appurl,
                                    String murl, String clubName, String clubId, String stamp, int total, long dbCreateTime, String davColor,
                                    String davImg, String davName, String tag, String alltags, String recimmendtags) {
        this.autoId = autoId;
        this.tid = tid;
        this.title = title;
        this.views = views;
        this.replies = replies;
        this.praise = praise;
        this.share = share;
        this.username = username;
        this.avatar = avatar;
        this.imgPath = imgPath;
        this.datelineStr = datelineStr;
        this.summary = summary;
        this.appurl = appurl;
        this.murl = murl;
        this.clubName = clubName;
        this.clubId = clubId;
        this.stamp = stamp;
        this.total = total;
        this.dbCreateTime = dbCreateTime;
        this.davColor = davColor;
        this.davImg = davImg;
        this.davName = davName;
        this.tag = tag;
        this.alltags = alltags;
        this.recimmendtags = recimmendtags;
    }

    /**
     * Leaves every String and autoId null and total and dbCreateTime at 0; callers fill the rest
     * through the setters.
     */
    public BbsClubByBrandListEntity() {
    }
    
}

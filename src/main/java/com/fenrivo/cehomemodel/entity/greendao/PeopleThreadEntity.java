/*
 * Holds one thread record as a mutable bean of 30 fields, filled through the positional
 * constructor or through setters and returned unchanged by getters. Up to three images are kept as
 * separate image and type pairs, with imageSize stored beside them. Nothing here ties imageSize to
 * how many image fields are non-null. Counters such as views, replies, praise and share are
 * Strings, while imageSize, count and dbCreateTime are primitives that read 0 until set. autoId is
 * the only boxed number, so it alone among the numbers can be null.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * 话题数据类
 */
public class PeopleThreadEntity {

    /**
     * Boxed Long, so it can hold null. The no-arg constructor leaves it null, unlike the primitive
     * fields.
     */
    private Long autoId;
    private String tid;//帖子 ID
    private String title;//文章标题
    private String summary;//文章摘要
    /**
     * imageN and typeN pair up by suffix, yet each is set on its own. Clearing an image does not
     * clear its type.
     */
    private String image1;//图片地址
    private String type1;
    private String image2;
    private String type2;
    private String image3;
    private String type3;
    /**
     * A primitive int with no range check. Unset, it reads 0, which lies outside the 1 to 3 the
     * comment lists.
     */
    private int imageSize;//1张图 2张图 3张图
    private String datelineStr;
    /**
     * The counters here are Strings. Parse them before arithmetic and expect null when unset.
     */
    private String views;//浏览数
    private String replies;//回复数
    private String praise;//赞数
    /**
     * A String, not a boolean. This class fixes no set of accepted values.
     */
    private String isPraise;
    private String share;//分享数
    private String uid;//用户 uid
    private String username;//用户名
    private String avatar;
    private String lv;//等级
    private String honor;//头衔
    private String stamp;//认证
    private String threadUrl;//帖子链接
    /**
     * A plain int defaulting to 0, separate from the String counters above.
     */
    private int count;
    private long dbCreateTime;//数据库创建时间

    /**
     * Like every other field, these four are copied in and out unchanged and never checked.
     */
    private String davColor;
    private String davImg;
    private String davName;
    private String tag;

    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getThreadUrl() {
        return threadUrl;
    }

    public void setThreadUrl(String threadUrl) {
        this.threadUrl = threadUrl;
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

    public String getDatelineStr() {
        return datelineStr;
    }

    public void setDatelineStr(String datelineStr) {
        this.datelineStr = datelineStr;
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

    /**
     * May return null. Unboxing the result into a long then throws NullPointerException.
     */
    public Long getAutoId() {
        return this.autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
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
     * Assigns all 30 fields in the listed order with no checks. The int imageSize is 11th, the int
     * count 25th and the long dbCreateTime 26th. Long runs of adjacent String parameters mean a
     * swapped pair compiles and lands in the wrong fields.
     */
    public PeopleThreadEntity(Long autoId, String tid, String title, String summary,
                              String image1, String type1, String image2, String type2, String image3,
                              String type3, int imageSize, String datelineStr, String views,
                              String replies, String praise, String isPraise, String share, String uid,
                              String username, String avatar, String lv, String honor, String stamp,
                              String threadUrl, int count, long dbCreateTime, String davColor,
                              String davImg, String davName, String tag) {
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
     * Leaves autoId and every String null, and imageSize, count and dbCreateTime at 0.
     */
    public PeopleThreadEntity() {
    }
}

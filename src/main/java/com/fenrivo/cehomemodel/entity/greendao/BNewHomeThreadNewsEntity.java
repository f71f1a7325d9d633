/*
 * Plain data holder for one home-page news or thread entry, exposing each of its 36 fields through
 * a getter and setter pair with no validation or conversion. Objects are built either empty
 * through the no-argument constructor and filled by setters, or in one step through the all-fields
 * constructor. Every field is a String except autoId (a boxed Long), count (int) and dbCreateTime
 * (long), so counts, flags, times and image lists arrive as text that callers must interpret.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Declares no equals or hashCode, so two instances with identical field values are still distinct
 * objects in collections and comparisons.
 */
public class BNewHomeThreadNewsEntity {
    /**
     * Boxed so it can stay null until a value is assigned; the no-argument constructor leaves it
     * null.
     */
    private Long autoId; // 自增id
    private String sId;  //对应的服务器的ID
    private String link;
    private String title;
    private String contentSymbol; // 内容
    private String sourceId;// 来源id
    private String sourceType;// 来源类型
    /**
     * sourcePublishTime and createPublishTimeStr are both text, stored exactly as supplied with no
     * parsing or formatting here.
     */
    private String sourcePublishTime;// 发布时间
    private String sourceAuthor;//作者
    private String videoTimeLength;//视频时长
    private String imagePath;//图片路径
    /**
     * Stored as a String rather than a boolean, so callers compare its text; no value is
     * interpreted here.
     */
    private String topFlag;// 是否置顶
    private String portrait;// 头像路径
    private String clubName;//俱乐部
    private String summary; //简介
    private String createPublishTimeStr;//创建时间
    /**
     * A single String, not a List; any splitting into separate paths happens outside this class.
     */
    private String imgPathList;// 图片路径列表

    private String timeLenthStr;//时长
    /**
     * The four counters from here to praiseCount are Strings, so whatever text is supplied is kept
     * as given and no arithmetic happens on them in this class.
     */
    private String readCount;//阅读数
    private String shareCount;//分享数
    private String replyCount;//回复数
    private String praiseCount;//“赞”的数

    /**
     * Unlike the string counters, this is a primitive int and is 0 when the no-argument
     * constructor is used.
     */
    private int count;
    /**
     * Primitive long, 0 until set; setDbCreateTime stores the supplied value without reading the
     * clock.
     */
    private long dbCreateTime;//数据库创建时间
    private String davColor;//达人颜色
    private String davImg;//达人图像
    private String davName;//达人名称
    /**
     * tag and tags are separate fields with separate accessors; setting one leaves the other
     * unchanged.
     */
    private String tag;//标签
    private String tags;
    /**
     * brands, intrests, focus and navigators are single Strings, so any list they stand for is
     * held as text encoded outside this class.
     */
    private String brands;//品牌
    private String intrests;//感兴趣车
    private String focus;//关注的车
    private String navigators;
    /**
     * Held as text even though dbCreateTime is a long; nothing in this class links or converts the
     * two.
     */
    private String stamp;//时间戳
    /**
     * Like topFlag, these are plain Strings with no fixed set of values enforced here.
     */
    private String otherFlag;
    private String isDynamic;

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public String getNavigators() {
        return navigators;
    }

    public void setNavigators(String navigators) {
        this.navigators = navigators;
    }

    public String getFocus() {
        return focus;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }

    public String getIntrests() {
        return intrests;
    }

    public void setIntrests(String intrests) {
        this.intrests = intrests;
    }

    public String getBrands() {
        return brands;
    }

    public void setBrands(String brands) {
        this.brands = brands;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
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

    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

    public int getCount() {
        return count;
    }

    /**
     * Accepts any int, including negative values; there is no range check.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public String getShareCount() {
        return shareCount;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public String getTimeLenthStr() {
        return timeLenthStr;
    }

    public void setTimeLenthStr(String timeLenthStr) {
        this.timeLenthStr = timeLenthStr;
    }

    public String getImgPathList() {
        return imgPathList;
    }

    public void setImgPathList(String imgPathList) {
        this.imgPathList = imgPathList;
    }

    public String getCreatePublishTimeStr() {
        return createPublishTimeStr;
    }

    public void setCreatePublishTimeStr(String createPublishTimeStr) {
        this.createPublishTimeStr = createPublishTimeStr;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(String topFlag) {
        this.topFlag = topFlag;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getVideoTimeLength() {
        return videoTimeLength;
    }

    public void setVideoTimeLength(String videoTimeLength) {
        this.videoTimeLength = videoTimeLength;
    }

    public String getSourceAuthor() {
        return sourceAuthor;
    }

    public void setSourceAuthor(String sourceAuthor) {
        this.sourceAuthor = sourceAuthor;
    }

    public String getSourcePublishTime() {
        return sourcePublishTime;
    }

    public void setSourcePublishTime(String sourcePublishTime) {
        this.sourcePublishTime = sourcePublishTime;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getContentSymbol() {
        return contentSymbol;
    }

    public void setContentSymbol(String contentSymbol) {
        this.contentSymbol = contentSymbol;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getSId() {
        return sId;
    }

    public void setSId(String sId) {
        this.sId = sId;
    }

    /**
     * Returns null for an object built with the no-argument constructor and never given an id.
     */
    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    /**
     * Parameters follow the field declaration order one-for-one, 36 in all; since most are
     * adjacent Strings, swapping two arguments still compiles and silently stores values in the
     * wrong fields.
     */
    public BNewHomeThreadNewsEntity(Long autoId, String sId, String link, String title, String contentSymbol, String sourceId, String sourceType, String sourcePublishTime, String sourceAuthor, String videoTimeLength, String imagePath, String topFlag, String portrait, String clubName, String summary, String createPublishTimeStr, String imgPathList, String timeLenthStr, String readCount, String shareCount, String replyCount, String praiseCount, int count, long dbCreateTime, String davColor, String davImg, String davName, String tag, String tags, String brands, String intrests, String focus, String navigators, String stamp, String otherFlag, String isDynamic) {
        this.autoId = autoId;
        this.sId = sId;
        this.link = link;
        this.title = title;
        this.contentSymbol = contentSymbol;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.sourcePublishTime = sourcePublishTime;
        this.sourceAuthor = sourceAuthor;
        this.videoTimeLength = videoTimeLength;
        this.imagePath = imagePath;
        this.topFlag = topFlag;
        this.portrait = portrait;
        this.clubName = clubName;
        this.summary = summary;
        this.createPublishTimeStr = createPublishTimeStr;
        this.imgPathList = imgPathList;
        this.timeLenthStr = timeLenthStr;
        this.readCount = readCount;
        this.shareCount = shareCount;
        this.replyCount = replyCount;
        this.praiseCount = praiseCount;
        // count and dbCreateTime are the only primitive parameters, so unlike autoId they cannot
        // be null.
        this.count = count;
        this.dbCreateTime = dbCreateTime;
        this.davColor = davColor;
        this.davImg = davImg;
        this.davName = davName;
        this.tag = tag;
        this.tags = tags;
        this.brands = brands;
        this.intrests = intrests;
        this.focus = focus;
        this.navigators = navigators;
        this.stamp = stamp;
        this.otherFlag = otherFlag;
        this.isDynamic = isDynamic;
    }


    /**
     * Leaves every String and autoId null and count and dbCreateTime 0; callers then fill fields
     * through setters.
     */
    public BNewHomeThreadNewsEntity() {
    }

    public String getOtherFlag() {
        return otherFlag;
    }

    public void setOtherFlag(String otherFlag) {
        this.otherFlag = otherFlag;
    }

    public String getIsDynamic() {
        return isDynamic;
    }

    public void setIsDynamic(String isDynamic) {
        this.isDynamic = isDynamic;
    }
}

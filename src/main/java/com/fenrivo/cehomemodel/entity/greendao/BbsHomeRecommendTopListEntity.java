/*
 * Holds one recommended forum post entry: identity, title and summary, up to three image and type
 * pairs with an imageSize count, author details, counters and display fields. Values are stored
 * and returned exactly as given through the setters or the 34-argument constructor. Nothing ties
 * imageSize to how many image fields are filled, and counters such as mViews and mReplies are
 * text. Accessors for the m-prefixed fields capitalise the prefix, so mCount is read through
 * getMCount and mUrl through getMUrl.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * 论坛首页推荐帖list
 */
public class BbsHomeRecommendTopListEntity {
    /**
     * Boxed Long, the only non-String field here that can be null; imageSize, mCount and
     * dbCreateTime are primitives.
     */
    private Long autoId;
    private String mType;
    private String mTid;
    private String mTitle;
    private String mSummary;
    /**
     * Each of image1, image2 and image3 pairs with the typeN declared after it; an unused slot
     * simply stays null.
     */
    private String image1;
    private String type1;
    private String image2;
    private String type2;
    private String image3;
    private String type3;
    /**
     * Set separately from the image fields; no method counts the non-null images, so keeping this
     * in step is up to whoever fills the entity.
     */
    private int imageSize;
    private String mEuid;
    private String mUserName;
    private String mAatar;
    /**
     * Separate from datelineStr further down; neither is derived from the other here, so each must
     * be set on its own.
     */
    private String mDateLine;
    private String mLabel;
    /**
     * The views, replies, shares and praise counters are Strings, so arithmetic or sorting by them
     * needs an explicit parse first.
     */
    private String mViews;
    private String mReplies;
    private String mShares;
    private String mPraise;
    /**
     * Stored as a String, not a boolean, so the caller compares it against whatever value it
     * treats as true; isPraise below is also text.
     */
    private String mIsVideo;
    private String mAppurl;
    private String mUrl;
    private String lv;
    private String isPraise;
    private String stamp;
    private String datelineStr;
    /**
     * An int count distinct from imageSize; defaults to 0 and is never checked for range.
     */
    private int mCount;
    /**
     * Primitive long, so it reads 0 until set.
     */
    private long dbCreateTime;
    //头衔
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

    /**
     * Named getMCount rather than getmCount, so code that looks up accessors from the field name
     * with a lowercase prefix will not match.
     */
    public int getMCount() {
        return mCount;
    }

    public void setMCount(int mCount) {
        this.mCount = mCount;
    }

    public String getMUrl() {
        return mUrl;
    }

    public void setMUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public String getMAppurl() {
        return mAppurl;
    }

    public void setMAppurl(String mAppurl) {
        this.mAppurl = mAppurl;
    }

    public String getMIsVideo() {
        return mIsVideo;
    }

    public void setMIsVideo(String mIsVideo) {
        this.mIsVideo = mIsVideo;
    }

    public String getMPraise() {
        return mPraise;
    }

    public void setMPraise(String mPraise) {
        this.mPraise = mPraise;
    }

    public String getMShares() {
        return mShares;
    }

    public void setMShares(String mShares) {
        this.mShares = mShares;
    }

    public String getMReplies() {
        return mReplies;
    }

    public void setMReplies(String mReplies) {
        this.mReplies = mReplies;
    }

    public String getMViews() {
        return mViews;
    }

    public void setMViews(String mViews) {
        this.mViews = mViews;
    }

    public String getMLabel() {
        return mLabel;
    }

    public void setMLabel(String mLabel) {
        this.mLabel = mLabel;
    }

    public String getMDateLine() {
        return mDateLine;
    }

    public void setMDateLine(String mDateLine) {
        this.mDateLine = mDateLine;
    }

    public String getMAatar() {
        return mAatar;
    }

    public void setMAatar(String mAatar) {
        this.mAatar = mAatar;
    }

    public String getMUserName() {
        return mUserName;
    }

    public void setMUserName(String mUserName) {
        this.mUserName = mUserName;
    }

    public String getMEuid() {
        return mEuid;
    }

    public void setMEuid(String mEuid) {
        this.mEuid = mEuid;
    }

    /**
     * Returns the stored number even when it disagrees with how many of image1 to image3 are set.
     */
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

    public String getMSummary() {
        return mSummary;
    }

    public void setMSummary(String mSummary) {
        this.mSummary = mSummary;
    }

    public String getMTitle() {
        return mTitle;
    }

    public void setMTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getMTid() {
        return mTid;
    }

    public void setMTid(String mTid) {
        this.mTid = mTid;
    }

    public String getMType() {
        return mType;
    }

    public void setMType(String mType) {
        this.mType = mType;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public String getDatelineStr() {
        return datelineStr;
    }

    public void setDatelineStr(String datelineStr) {
        this.datelineStr = datelineStr;
    }

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    /**
     * Returns the text as stored; no boolean conversion happens here.
     */
    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getLv() {
        return lv;
    }

    public void setLv(String lv) {
        this.lv = lv;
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
     * Parameters follow the field declarations one for one. With long runs of String parameters, a
     * shifted argument compiles and lands in the wrong field without any error.
     */
    public BbsHomeRecommendTopListEntity(Long autoId, String mType, String mTid,
            String mTitle, String mSummary, String image1, String type1,
            String image2, String type2, String image3, String type3,
            int imageSize, String mEuid, String mUserName, String mAatar,
            String mDateLine, String mLabel, String mViews, String mReplies,
            String mShares, String mPraise, String mIsVideo, String mAppurl,
            String mUrl, String lv, String isPraise, String stamp,
            String datelineStr, int mCount, long dbCreateTime, String davColor,
            String davImg, String davName, String tag) {
        this.autoId = autoId;
        this.mType = mType;
        this.mTid = mTid;
        this.mTitle = mTitle;
        this.mSummary = mSummary;
        this.image1 = image1;
        this.type1 = type1;
        this.image2 = image2;
        this.type2 = type2;
        this.image3 = image3;
        this.type3 = type3;
        this.imageSize = imageSize;
        this.mEuid = mEuid;
        this.mUserName = mUserName;
        this.mAatar = mAatar;
        this.mDateLine = mDateLine;
        this.mLabel = mLabel;
        this.mViews = mViews;
        this.mReplies = mReplies;
        this.mShares = mShares;
        this.mPraise = mPraise;
        this.mIsVideo = mIsVideo;
        this.mAppurl = mAppurl;
        this.mUrl = mUrl;
        this.lv = lv;
        this.isPraise = isPraise;
        this.stamp = stamp;
        this.datelineStr = datelineStr;
        this.mCount = mCount;
        this.dbCreateTime = dbCreateTime;
        this.davColor = davColor;
        this.davImg = davImg;
        this.davName = davName;
        this.tag = tag;
    }

    /**
     * All Strings and autoId start null; imageSize, mCount and dbCreateTime start at 0.
     */
    public BbsHomeRecommendTopListEntity() {
    }
}

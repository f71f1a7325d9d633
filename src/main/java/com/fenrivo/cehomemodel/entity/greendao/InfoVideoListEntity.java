/*
 * Plain holder for one video list entry: an id, title, cover image, link, duration and publish
 * time strings, and a play count string, plus a numeric count and a creation time. The values are
 * set through the constructor or through the M-prefixed accessors, which are plain field reads and
 * writes.
 */
package com.fenrivo.cehomemodel.entity.greendao;

public class InfoVideoListEntity {
    /**
     * Boxed Long, so it remains null until assigned through the constructor or setAutoId.
     */
    private Long autoId; //自增长标记，数据库
    //字段
    private String mVid;
    private String mTitle;
    private String mCouverImage;
    private String mLink;
    private String mTimeLengthStr;
    private String mPublishTimeStr;
    /**
     * Kept as a string, so any numeric handling of the play count happens outside this class.
     */
    private String mPlayNum;

    /**
     * Primitive int defaulting to 0, while mDbCreateTime below is a boxed Long that can be null.
     */
    private int mCount;
    private Long mDbCreateTime;

    public String getMPlayNum() {
        return mPlayNum;
    }

    public void setMPlayNum(String mPlayNum) {
        this.mPlayNum = mPlayNum;
    }

    public String getMPublishTimeStr() {
        return mPublishTimeStr;
    }

    public void setMPublishTimeStr(String mPublishTimeStr) {
        this.mPublishTimeStr = mPublishTimeStr;
    }

    public String getMTimeLengthStr() {
        return mTimeLengthStr;
    }

    public void setMTimeLengthStr(String mTimeLengthStr) {
        this.mTimeLengthStr = mTimeLengthStr;
    }

    public String getMLink() {
        return mLink;
    }

    public void setMLink(String mLink) {
        this.mLink = mLink;
    }

    public String getMCouverImage() {
        return mCouverImage;
    }

    public void setMCouverImage(String mCouverImage) {
        this.mCouverImage = mCouverImage;
    }


    public String getMTitle() {
        return mTitle;
    }

    public void setMTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getMVid() {
        return mVid;
    }

    public void setMVid(String mVid) {
        this.mVid = mVid;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public Long getMDbCreateTime() {
        return mDbCreateTime;
    }

    public void setMDbCreateTime(Long mDbCreateTime) {
        this.mDbCreateTime = mDbCreateTime;
    }

    public int getMCount() {
        return mCount;
    }

    public void setMCount(int mCount) {
        this.mCount = mCount;
    }

    /**
     * Arguments follow the field declaration order, and each is stored as given with no checks or
     * conversion.
     */
    public InfoVideoListEntity(Long autoId, String mVid, String mTitle, String mCouverImage,
                               String mLink, String mTimeLengthStr, String mPublishTimeStr,
                               String mPlayNum,
                               int mCount, Long mDbCreateTime) {
        this.autoId = autoId;
        this.mVid = mVid;
        this.mTitle = mTitle;
        this.mCouverImage = mCouverImage;
        this.mLink = mLink;
        this.mTimeLengthStr = mTimeLengthStr;
        this.mPublishTimeStr = mPublishTimeStr;
        this.mPlayNum = mPlayNum;

        this.mCount = mCount;
        this.mDbCreateTime = mDbCreateTime;
    }

    public InfoVideoListEntity() {
    }
}

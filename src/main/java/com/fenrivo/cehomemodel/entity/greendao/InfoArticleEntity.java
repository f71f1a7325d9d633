/*
 * Plain holder for one article: identifiers, title, links, image, writer, original flag, publish
 * time and a formatted date string, plus a count and a creation time. The values are set through
 * the constructor or the M-prefixed getters and setters, which read and write each field directly
 * with no checks or conversion.
 */
package com.fenrivo.cehomemodel.entity.greendao;

public class InfoArticleEntity {
    /**
     * Boxed Long, so it stays null until the constructor or setAutoId assigns it, which lets a new
     * record be told apart from one that already has an id.
     */
    private Long autoId; //自增长标记，数据库
    //字段
    private String mArictleId;
    private String mTitle;
    private String mLink;
    private String mShareCount;
    private String mImage;
    private String mWriter;
    private String mIsOriginal;
    private String mPublishTime;
    private String mDateStr;
    private String mMobileLink;
    /**
     * A primitive int, so it defaults to 0 when unset.
     */
    private int mCount;
    /**
     * A boxed Long, so unlike mCount it can be null when never set.
     */
    private Long mDbCreateTime;

    /**
     * Parameter order differs from the field order: publish time and the date string follow the
     * id, and the mobile link comes right after the link. The parameter named dataForm is the
     * value stored in mDateStr.
     */
    public InfoArticleEntity(Long autoId, String mArictleId, String mPublishTime,String dataForm, String mTitle, String mLink,
                             String mMobileLink, String mShareCount, String mImage, String mWriter, String mIsOriginal, int mCount, Long mDbCreateTime) {
        this.autoId = autoId;
        this.mArictleId = mArictleId;
        this.mPublishTime = mPublishTime;
        this.mDateStr = dataForm;
        this.mTitle = mTitle;
        this.mLink = mLink;
        this.mMobileLink = mMobileLink;
        this.mShareCount = mShareCount;
        this.mImage = mImage;
        this.mWriter = mWriter;
        this.mIsOriginal = mIsOriginal;

        this.mCount = mCount;
        this.mDbCreateTime = mDbCreateTime;
    }

    public InfoArticleEntity() {

    }

    public String getMPublishTime() {
        return mPublishTime;
    }

    public void setMPublishTime(String mPublishTime) {
        this.mPublishTime = mPublishTime;
    }

    public String getMIsOriginal() {
        return mIsOriginal;
    }

    public void setMIsOriginal(String mIsOriginal) {
        this.mIsOriginal = mIsOriginal;
    }

    public String getMWriter() {
        return mWriter;
    }

    public void setMWriter(String mWriter) {
        this.mWriter = mWriter;
    }

    public String getMImage() {
        return mImage;
    }

    public void setMImage(String mImage) {
        this.mImage = mImage;
    }

    public String getMShareCount() {
        return mShareCount;
    }

    public void setMShareCount(String mShareCount) {
        this.mShareCount = mShareCount;
    }

    public String getMLink() {
        return mLink;
    }

    public void setMLink(String mLink) {
        this.mLink = mLink;
    }

    public String getMTitle() {
        return mTitle;
    }

    public void setMTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getMArictleId() {
        return mArictleId;
    }

    public void setMArictleId(String mArictleId) {
        this.mArictleId = mArictleId;
    }

    public Long getAutoId() {
        return this.autoId;
    }

    public void setAutoId(Long id) {
        this.autoId = id;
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

    public String getMMobileLink() {
        return mMobileLink;
    }

    public void setMMobileLink(String mMobileLink) {
        this.mMobileLink = mMobileLink;
    }

    public String getMDateStr() {
        return mDateStr;
    }

    /**
     * The parameter name differs from the field, but the value is stored in mDateStr, the same
     * field getMDateStr returns.
     */
    public void setMDateStr(String mDataForm) {
        this.mDateStr = mDataForm;
    }
}

package com.fenrivo.cehomemodel.entity.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * @desc 文章列表Entity(GreenDao)
 */
@Entity
public class InfoAritcleEntity {
    @Id(autoincrement = true)
    private Long autoId;
    private String mArictleId;
    private String mPublishTime;
    private String mDateStr;
    private String mTitle;
    private String mLink;
    private String mMobileLink;//手机端
    private String mShareCount;
    private String mImage;
    private String mWriter;
    private String mIsOriginal;
    private int mCount;

    private Long mDbCreateTime;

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

    public String getMMobileLink() {
        return mMobileLink;
    }

    public void setMMobileLink(String mMobileLink) {
        this.mMobileLink = mMobileLink;
    }

    public String getMDateStr() {
        return mDateStr;
    }

    public void setMDateStr(String mDateStr) {
        this.mDateStr = mDateStr;
    }

    @Generated(hash = 797448450)
    public InfoAritcleEntity(Long autoId, String mArictleId, String mPublishTime,
                             String mDateStr, String mTitle, String mLink, String mMobileLink,
                             String mShareCount, String mImage, String mWriter,
                             String mIsOriginal, int mCount, Long mDbCreateTime) {
        this.autoId = autoId;
        this.mArictleId = mArictleId;
        this.mPublishTime = mPublishTime;
        this.mDateStr = mDateStr;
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

    @Generated(hash = 954274845)
    public InfoAritcleEntity() {
    }

}

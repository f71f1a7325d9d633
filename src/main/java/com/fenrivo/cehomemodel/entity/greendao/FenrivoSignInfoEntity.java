/*
 * Plain holder for a sign-related record: a long creation time and four strings, set through the
 * constructor or the M-prefixed accessors.
 */
package com.fenrivo.cehomemodel.entity.greendao;

public class FenrivoSignInfoEntity {
    /**
     * Being a primitive long, it reads 0 rather than null when never set.
     */
    private long mDbCreateTime;
    private String mAction;
    private String mStar;
    private String mFocus;
    private String mInfo;

    public long getMDbCreateTime() {
        return mDbCreateTime;
    }

    public void setMDbCreateTime(long mDbCreateTime) {
        this.mDbCreateTime = mDbCreateTime;
    }

    public String getMAction() {
        return mAction;
    }

    public void setMAction(String mAction) {
        this.mAction = mAction;
    }

    public String getMStar() {
        return mStar;
    }

    public void setMStar(String mStar) {
        this.mStar = mStar;
    }

    public String getMFocus() {
        return mFocus;
    }

    public void setMFocus(String mFocus) {
        this.mFocus = mFocus;
    }

    public String getMInfo() {
        return mInfo;
    }

    public void setMInfo(String mInfo) {
        this.mInfo = mInfo;
    }

    /**
     * Parameters come in the reverse of the field order, info first and creation time last, so
     * callers passing positional arguments must follow this order and not the declaration order.
     */
    public FenrivoSignInfoEntity(String mInfo, String mFocus, String mStar, String mAction,long mDbCreateTime) {
        this.mInfo = mInfo;
        this.mFocus = mFocus;
        this.mStar = mStar;
        this.mAction = mAction;
        this.mDbCreateTime=mDbCreateTime;
    }
    public FenrivoSignInfoEntity(){}
}

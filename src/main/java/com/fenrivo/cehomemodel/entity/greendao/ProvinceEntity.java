/*
 * Holds one location record as a mutable bean whose accessors keep the fields' m prefix, as in
 * getMCode and setMCode, so callers must use those names. All ten fields are set through the
 * positional constructor or setters and returned unchanged, with no checks. mParentId is only a
 * stored String, and nothing here resolves it to another record. mSubDistrictGBVo is held as one
 * String rather than a nested object.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * 地理位置数据类
 */
public class ProvinceEntity {

    /**
     * Boxed Long, null after the no-arg constructor. Unboxing it without a null check throws
     * NullPointerException.
     */
    private Long autoId;
    private String mPid;
    private String mCode;
    private String mProvince;
    private String mParentId;
    private String mHot;
    private String mFirstLetter;
    private String mSubDistrictGBVo;
    /**
     * Primitive boolean, so it reads false until set. Its getter is getMNoJumpNext, not an
     * is-style name.
     */
    private boolean mNoJumpNext;
    /**
     * Primitive long, so it reads 0 until set.
     */
    private long mCreateDBTime;

    public long getMCreateDBTime() {
        return mCreateDBTime;
    }

    public void setMCreateDBTime(long mCreateDBTime) {
        this.mCreateDBTime = mCreateDBTime;
    }

    public String getMSubDistrictGBVo() {
        return mSubDistrictGBVo;
    }

    public void setMSubDistrictGBVo(String mSubDistrictGBVo) {
        this.mSubDistrictGBVo = mSubDistrictGBVo;
    }

    public String getMFirstLetter() {
        return mFirstLetter;
    }

    public void setMFirstLetter(String mFirstLetter) {
        this.mFirstLetter = mFirstLetter;
    }

    public String getMHot() {
        return mHot;
    }

    public void setMHot(String mHot) {
        this.mHot = mHot;
    }

    public String getMParentId() {
        return mParentId;
    }

    public void setMParentId(String mParentId) {
        this.mParentId = mParentId;
    }

    public String getMProvince() {
        return mProvince;
    }

    public void setMProvince(String mProvince) {
        this.mProvince = mProvince;
    }

    public String getMCode() {
        return mCode;
    }

    public void setMCode(String mCode) {
        this.mCode = mCode;
    }

    public String getMPid() {
        return mPid;
    }

    public void setMPid(String mPid) {
        this.mPid = mPid;
    }

    public Long getAutoId() {
        return this.autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public boolean getMNoJumpNext() {
        return this.mNoJumpNext;
    }

    public void setMNoJumpNext(boolean mNoJumpNext) {
        this.mNoJumpNext = mNoJumpNext;
    }

    /**
     * Assigns the fields in declaration order. After autoId come seven Strings in a row, which the
     * compiler cannot tell apart if two are swapped, followed by the boolean and the long.
     */
    public ProvinceEntity(Long autoId, String mPid, String mCode, String mProvince,
            String mParentId, String mHot, String mFirstLetter,
            String mSubDistrictGBVo, boolean mNoJumpNext, long mCreateDBTime) {
        this.autoId = autoId;
        this.mPid = mPid;
        this.mCode = mCode;
        this.mProvince = mProvince;
        this.mParentId = mParentId;
        this.mHot = mHot;
        this.mFirstLetter = mFirstLetter;
        this.mSubDistrictGBVo = mSubDistrictGBVo;
        this.mNoJumpNext = mNoJumpNext;
        this.mCreateDBTime = mCreateDBTime;
    }

    /**
     * Leaves autoId and the Strings null, mNoJumpNext false and mCreateDBTime 0.
     */
    public ProvinceEntity() {
    }
}

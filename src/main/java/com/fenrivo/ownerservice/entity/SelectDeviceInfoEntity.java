/*
 * Serializable holder for one device choice: series, category, child category, brand and model,
 * each as an id and name string. Every field starts null and is filled through setters.
 * equals(SelectDeviceInfoEntity) compares all nine fields with a null-aware helper.
 */
package com.fenrivo.ownerservice.entity;

import java.io.Serializable;

public class SelectDeviceInfoEntity implements Serializable{

    /**
     * Fixed serial version, so serialized instances still deserialize after compatible changes to
     * the class.
     */
    private static final long serialVersionUID = -6367579989807556988L;
    /**
     * Nine independent strings; nothing keeps an id consistent with its name, so callers must set
     * both.
     */
    private String mSeriesId,mSeriesName,mCategoryId,mCategoryName,mBrandId,mBrandName,mModelId,mModelName,childCategoryId;

    public void setChildCategoryId(String childCategoryId) {
        this.childCategoryId = childCategoryId;
    }

    public String getChildCategoryId() {
        return childCategoryId;
    }

    /**
     * Only constructor, so a new instance has every field null until a setter runs.
     */
    public SelectDeviceInfoEntity(){

    }

    public String getmSeriesId() {
        return mSeriesId;
    }
    public void setmSeriesId(String mSeriesId) {
        this.mSeriesId = mSeriesId;
    }
    public String getmSeriesName() {
        return mSeriesName;
    }
    public void setmSeriesName(String mSeriesName) {
        this.mSeriesName = mSeriesName;
    }
    public String getmCategoryId() {
        return mCategoryId;
    }
    public void setmCategoryId(String mCategoryId) {
        this.mCategoryId = mCategoryId;
    }
    public String getmBrandId() {
        return mBrandId;
    }
    public void setmBrandId(String mBrandId) {
        this.mBrandId = mBrandId;
    }
    public String getmModelId() {
        return mModelId;
    }
    public void setmModelId(String mModelId) {
        this.mModelId = mModelId;
    }
    public String getmCategoryName() {
        return mCategoryName;
    }
    public void setmCategoryName(String mCategoryName) {
        this.mCategoryName = mCategoryName;
    }
    public String getmBrandName() {
        return mBrandName;
    }
    public void setmBrandName(String mBrandName) {
        this.mBrandName = mBrandName;
    }
    public String getmModelName() {
        return mModelName;
    }
    public void setmModelName(String mModelName) {
        this.mModelName = mModelName;
    }
    public boolean equals(SelectDeviceInfoEntity s){
        // A null argument is never equal, which keeps the field checks below from dereferencing
        // it.
        if(s==null){
            return false;
        }

        // Compares all nine fields. A null field matches only a null field in s.
        return fieldEquals(this.mCategoryId, s.getmCategoryId()) &&
                fieldEquals(this.childCategoryId, s.getChildCategoryId())&&
                fieldEquals(this.mBrandId, s.getmBrandId())&&
                fieldEquals(this.mModelId, s.getmModelId())&&
                fieldEquals(this.mSeriesId, s.getmSeriesId())&&
                fieldEquals(this.mCategoryName, s.getmCategoryName())&&
                fieldEquals(this.mBrandName, s.getmBrandName())&&
                fieldEquals(this.mModelName, s.getmModelName())&&
                fieldEquals(this.mSeriesName, s.getmSeriesName());
    }

    /**
     * Null-aware comparison: ("5", "5") gives true, (null, null) gives true, ("5", null) and
     * (null, "5") give false, with no NullPointerException in any case.
     */
    private static boolean fieldEquals(String a, String b){
        return a == null ? b == null : a.equals(b);
    }

}

/*
 * Flat, mutable model of one listed machine as loaded for editing: seller contact, category,
 * brand, series and model ids with some display names, province, city and county ids with names,
 * price, usage hours, a set of condition codes, a remark and the saved image list. It holds no
 * logic, so each getter returns exactly what was last stored, with null for unset objects, 0 for
 * unset ints and false for the lock flag. Callers that change one side of an id/name pair must
 * update the other, since nothing here keeps them in step.
 */
package com.fenrivo.zalnevo.league.entity;

import java.util.List;

/**
 * 加盟商/车商的一台设备（编辑页读到的全部字段）：卖方、类目品牌型号、报价、所在地、各选项的代码、描述和图片。
 */
public class LeagueEquipmentEntity {
    /**
     * An int, so a missing id reads as 0 and cannot be told apart from a real id of 0.
     */
    private int id;
    private String contactername;
    private String contacterMobile;
    private String sn;
    /**
     * From here the ids are Strings; categoryId, brandId and modelId have matching name fields,
     * while secondCategoryId and seriesId have none in this class.
     */
    private String categoryId;
    private String categoryName;
    private String secondCategoryId;
    private String brandId;
    private String brandName;
    private String seriesId;
    private String modelId;
    private String modelName;
    /**
     * Province, city and county each come as an id plus a name; the province name accessors are
     * getProvincename and setProvincename, matching the field's casing.
     */
    private String provinceId;
    private String provincename;
    private String cityId;
    private String cityName;
    private String countyId;
    private String countyName;
    /**
     * Stored as a plain int that reads 0 when unset; no date conversion happens in this class.
     */
    private int outDate;
    /**
     * The price is kept as text rather than a number, so any comparison or arithmetic needs the
     * caller to parse it first.
     */
    private String priceStr;
    /**
     * Defaults to 0, which is indistinguishable from a machine stored with zero hours.
     */
    private int hours;
    /**
     * invoice, cert and the int status fields that follow are numeric codes, not booleans, and
     * each reads 0 when never set.
     */
    private int invoice;
    private int cert;
    private int harmmerStatus;
    private int conditionStatus;
    private int bodyPaintStatus;
    private int claimsStatus;
    private int firstHandStatus;
    /**
     * These three status fields, and promiseStatusStr below, are Strings, unlike the int status
     * codes above, so compare them as text.
     */
    private String repairHistoryStatusStr;
    private String accidentStatusStr;
    private String structurePartStatusStr;
    /**
     * Another int code that reads 0 when unset.
     */
    private int origin;
    private String remark;
    private String promiseStatusStr;
    /**
     * Boolean flag that is false until set; its getter uses the isLockEqImage form that bean
     * naming gives booleans.
     */
    private boolean lockEqImage;
    /**
     * Null until set; each element's int position names the template slot that image fills.
     */
    private List<LeagueSimpleImageEntity> imgsList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContactername() {
        return contactername;
    }

    public void setContactername(String contactername) {
        this.contactername = contactername;
    }

    public String getContacterMobile() {
        return contacterMobile;
    }

    public void setContacterMobile(String contacterMobile) {
        this.contacterMobile = contacterMobile;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSecondCategoryId() {
        return secondCategoryId;
    }

    public void setSecondCategoryId(String secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public int getOutDate() {
        return outDate;
    }

    public void setOutDate(int outDate) {
        this.outDate = outDate;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public int getInvoice() {
        return invoice;
    }

    public void setInvoice(int invoice) {
        this.invoice = invoice;
    }

    public int getCert() {
        return cert;
    }

    public void setCert(int cert) {
        this.cert = cert;
    }

    public int getHarmmerStatus() {
        return harmmerStatus;
    }

    public void setHarmmerStatus(int harmmerStatus) {
        this.harmmerStatus = harmmerStatus;
    }

    public int getConditionStatus() {
        return conditionStatus;
    }

    public void setConditionStatus(int conditionStatus) {
        this.conditionStatus = conditionStatus;
    }

    public int getBodyPaintStatus() {
        return bodyPaintStatus;
    }

    public void setBodyPaintStatus(int bodyPaintStatus) {
        this.bodyPaintStatus = bodyPaintStatus;
    }

    public int getClaimsStatus() {
        return claimsStatus;
    }

    public void setClaimsStatus(int claimsStatus) {
        this.claimsStatus = claimsStatus;
    }

    public int getFirstHandStatus() {
        return firstHandStatus;
    }

    public void setFirstHandStatus(int firstHandStatus) {
        this.firstHandStatus = firstHandStatus;
    }

    public String getRepairHistoryStatusStr() {
        return repairHistoryStatusStr;
    }

    public void setRepairHistoryStatusStr(String repairHistoryStatusStr) {
        this.repairHistoryStatusStr = repairHistoryStatusStr;
    }

    public String getAccidentStatusStr() {
        return accidentStatusStr;
    }

    public void setAccidentStatusStr(String accidentStatusStr) {
        this.accidentStatusStr = accidentStatusStr;
    }

    public String getStructurePartStatusStr() {
        return structurePartStatusStr;
    }

    public void setStructurePartStatusStr(String structurePartStatusStr) {
        this.structurePartStatusStr = structurePartStatusStr;
    }

    public int getOrigin() {
        return origin;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPromiseStatusStr() {
        return promiseStatusStr;
    }

    public void setPromiseStatusStr(String promiseStatusStr) {
        this.promiseStatusStr = promiseStatusStr;
    }

    public boolean isLockEqImage() {
        return lockEqImage;
    }

    public void setLockEqImage(boolean lockEqImage) {
        this.lockEqImage = lockEqImage;
    }

    public List<LeagueSimpleImageEntity> getImgsList() {
        return imgsList;
    }

    /**
     * Stores the given list reference without copying, so later changes to the caller's list show
     * through getImgsList.
     */
    public void setImgsList(List<LeagueSimpleImageEntity> imgsList) {
        this.imgsList = imgsList;
    }
}

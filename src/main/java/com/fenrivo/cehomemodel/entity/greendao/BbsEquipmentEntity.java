/*
 * Holds one equipment record as thirteen Strings plus a boxed Integer and a boxed Long. It is
 * filled by the fifteen-argument constructor or by setters and read back unchanged. It implements
 * Serializable so instances can be written to an object stream or passed wherever a Serializable
 * is required.
 */
package com.fenrivo.cehomemodel.entity.greendao;

import java.io.Serializable;

/**
 * Entity mapped to table "BBS_EQUIPMENT_ENTITY" (fields as its callers use them).
 */
public class BbsEquipmentEntity implements Serializable {

    /**
     * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing
     * or retyping any field changes it, and streams written before such a change then fail to
     * deserialize with InvalidClassException.
     */
    private String nickName;
    private String brandName;
    private String modelName;
    private String id;
    private String catId;
    private String catName;
    private String uid;
    /**
     * brandId and modelId sit beside brandName and modelName, but nothing here keeps an id and its
     * name in step; each setter writes only its own field.
     */
    private String brandId;
    private String modelId;
    /**
     * hour, buydate and price are Strings, so any numeric or date handling, and its failure on
     * malformed text, happens in the caller.
     */
    private String hour;
    private String buydate;
    private String picture;
    private String price;
    /**
     * total and dbcreatetime are boxed, so they start as null. Unboxing them into int or long
     * before they are set throws NullPointerException.
     */
    private Integer total;
    private Long dbcreatetime;

    public BbsEquipmentEntity() {
    }

    /**
     * Fifteen positional arguments, the first thirteen all String. A call that swaps brandId and
     * modelId, positions 8 and 9, compiles and stores them crosswise.
     */
    public BbsEquipmentEntity(String nickName, String brandName, String modelName, String id, String catId, String catName, String uid, String brandId, String modelId, String hour, String buydate, String picture, String price, Integer total, Long dbcreatetime) {
        this.nickName = nickName;
        this.brandName = brandName;
        this.modelName = modelName;
        this.id = id;
        this.catId = catId;
        this.catName = catName;
        this.uid = uid;
        this.brandId = brandId;
        this.modelId = modelId;
        this.hour = hour;
        this.buydate = buydate;
        this.picture = picture;
        this.price = price;
        this.total = total;
        this.dbcreatetime = dbcreatetime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getBuydate() {
        return buydate;
    }

    public void setBuydate(String buydate) {
        this.buydate = buydate;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Long getDbcreatetime() {
        return dbcreatetime;
    }

    public void setDbcreatetime(Long dbcreatetime) {
        this.dbcreatetime = dbcreatetime;
    }

}

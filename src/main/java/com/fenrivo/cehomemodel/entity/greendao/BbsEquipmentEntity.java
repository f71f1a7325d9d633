package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "BBS_EQUIPMENT_ENTITY" (fields as its callers use them).
 */
public class BbsEquipmentEntity {

    private String nickName;
    private String brandName;
    private String modelName;

    public BbsEquipmentEntity() {
    }

    public BbsEquipmentEntity(String nickName, String brandName, String modelName) {
        this.nickName = nickName;
        this.brandName = brandName;
        this.modelName = modelName;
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

}

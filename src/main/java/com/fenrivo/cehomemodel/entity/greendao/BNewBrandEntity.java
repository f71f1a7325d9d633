/*
 * Plain holder for one brand row. It can be built empty or with all five values in the order id,
 * name, imgPath, isImg, style. The accessors only store and return the values.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "BNEW_BRAND_ENTITY" (fields as its callers use them).
 */
public class BNewBrandEntity {

    private String id;
    private String name;
    private String imgPath;
    /**
     * Kept as a string like ModelBean's, so callers compare text rather than test a boolean.
     */
    private String isImg;
    private String style;

    public BNewBrandEntity() {
    }

    /**
     * All five parameters are Strings, so a call with arguments in the wrong order still compiles
     * and fills the wrong fields.
     */
    public BNewBrandEntity(String id, String name, String imgPath, String isImg, String style) {
        this.id = id;
        this.name = name;
        this.imgPath = imgPath;
        this.isImg = isImg;
        this.style = style;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getIsImg() {
        return isImg;
    }

    public void setIsImg(String isImg) {
        this.isImg = isImg;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

}

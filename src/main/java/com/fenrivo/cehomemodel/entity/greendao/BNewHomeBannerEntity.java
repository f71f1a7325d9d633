/*
 * Plain holder for one home banner. It is filled through the constructor in the order imagePath,
 * link, type, or through the setters.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "BNEW_HOME_BANNER_ENTITY" (fields as its callers use them).
 */
public class BNewHomeBannerEntity {

    private String imagePath;
    private String link;
    private String type;

    public BNewHomeBannerEntity() {
    }

    /**
     * All three parameters are Strings, so a call that passes them in the wrong order still
     * compiles.
     */
    public BNewHomeBannerEntity(String imagePath, String link, String type) {
        this.imagePath = imagePath;
        this.link = link;
        this.type = type;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}

/*
 * Pairs two Strings that are set by the constructor or setters and returned unchanged; neither is
 * checked, so either may be null or empty when read.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "BBS_BANNER_ENTITY" (fields as its callers use them).
 */
public class BbsBannerEntity {

    private String imageUrl;
    private String link;

    public BbsBannerEntity() {
    }

    /**
     * Order is imageUrl first, then link; both are String, so a reversed call still compiles.
     */
    public BbsBannerEntity(String imageUrl, String link) {
        this.imageUrl = imageUrl;
        this.link = link;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

}

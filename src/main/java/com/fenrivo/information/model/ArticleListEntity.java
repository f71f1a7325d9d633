/*
 * Holds one article as strings: image, title, original flag, share count, publish time and link. A
 * long dbCreateTime sits beside them. The six-argument constructor leaves dbCreateTime at 0, so
 * callers set it separately. No accessor checks or converts its value.
 */
package com.fenrivo.information.model;

/**
 * Entity mapped to table "ARTICLE_LIST_ENTITY" (fields as its callers use them).
 */
public class ArticleListEntity {

    private String image;
    private String title;
    /**
     * Kept as the string it arrives as; nothing here turns it into a boolean.
     */
    private String is_original;
    /**
     * A count held as text, so any arithmetic needs the caller to parse it.
     */
    private String shareCount;
    private String publicTime;
    private String link;
    /** When the row was fetched (not a column of the table, so rows read back hold 0). */
    private long dbCreateTime;

    public ArticleListEntity() {
    }

    /**
     * Sets everything except dbCreateTime, which stays 0 until setDbCreateTime is called.
     */
    public ArticleListEntity(String image, String title, String is_original, String shareCount, String publicTime, String link) {
        this.image = image;
        this.title = title;
        this.is_original = is_original;
        this.shareCount = shareCount;
        this.publicTime = publicTime;
        this.link = link;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIs_original() {
        return is_original;
    }

    public void setIs_original(String is_original) {
        this.is_original = is_original;
    }

    public String getShareCount() {
        return shareCount;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    public String getPublicTime() {
        return publicTime;
    }

    public void setPublicTime(String publicTime) {
        this.publicTime = publicTime;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public long getDbCreateTime() {
        return dbCreateTime;
    }

    /**
     * Stores the value as given; no check against the current time.
     */
    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

}

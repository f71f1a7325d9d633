/*
 * Holds an eight-value record as a mutable bean, made up of Eqid, Title, Price, ImageUrl, HttpUrl,
 * ModelCreateTime and two Boolean flags. Callers fill it through the full constructor or through
 * setters. Every field is boxed or a String, so anything not set reads as null.
 */
package com.zalnevo.generator.entity;

public class BrowserHistoryLocalEntity {

    /**
     * The name is spelled Eqid, with a lowercase i, so its JavaBeans property is eqid rather than
     * eqId. Copying values from a type that uses EqId needs an explicit mapping.
     */
    private Integer Eqid;
    private String Title;
    private String Price;
    private String ImageUrl;
    private String HttpUrl;
    private Long ModelCreateTime;
    private Boolean IsInspect;
    private Boolean IsQuality;

    public BrowserHistoryLocalEntity() {
    }

    /**
     * Title, Price, ImageUrl and HttpUrl are four String parameters in a row. An argument-order
     * mistake among them compiles without complaint.
     */
    public BrowserHistoryLocalEntity(Integer Eqid, String Title, String Price, String ImageUrl, String HttpUrl, Long ModelCreateTime, Boolean IsInspect, Boolean IsQuality) {
        this.Eqid = Eqid;
        this.Title = Title;
        this.Price = Price;
        this.ImageUrl = ImageUrl;
        this.HttpUrl = HttpUrl;
        this.ModelCreateTime = ModelCreateTime;
        this.IsInspect = IsInspect;
        this.IsQuality = IsQuality;
    }

    public Integer getEqid() {
        return Eqid;
    }

    public void setEqid(Integer Eqid) {
        this.Eqid = Eqid;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getHttpUrl() {
        return HttpUrl;
    }

    public void setHttpUrl(String HttpUrl) {
        this.HttpUrl = HttpUrl;
    }

    public Long getModelCreateTime() {
        return ModelCreateTime;
    }

    public void setModelCreateTime(Long ModelCreateTime) {
        this.ModelCreateTime = ModelCreateTime;
    }

    /**
     * May return null when the flag was never set. Unboxing it directly in a condition then throws
     * NullPointerException.
     */
    public Boolean getIsInspect() {
        return IsInspect;
    }

    public void setIsInspect(Boolean IsInspect) {
        this.IsInspect = IsInspect;
    }

    public Boolean getIsQuality() {
        return IsQuality;
    }

    public void setIsQuality(Boolean IsQuality) {
        this.IsQuality = IsQuality;
    }

}

/*
 * Plain data holder for one product entry: every field is a String except the attribute list, each
 * field has a matching getter and setter, and no method validates, converts or combines values, so
 * whatever a caller sets comes back unchanged.
 */
package bbs.cehome.library;

import java.util.List;

public class BbsProductItemEntity {
    private String productEnName ;
    private String brandId;
    private String brandName ;
    private String brandEnName ;
    private String modelName ;
    private String coverImagePath ;
    private String firstCategoryEnName ;
    /**
     * Elements are the attribute entity nested in BrandModelSearchResultEntity; the field stays
     * null until setAttributes is called.
     */
    private List<BrandModelSearchResultEntity.AttributeSearchResultEntity> attributes;

    /**
     * Two separate inquiry links are kept, one plain and one for the leased case; nothing in this
     * class chooses between them, so code that reads leased must pick the URL itself.
     */
    private String inquiryUrl;
    private String leasedInquiryUrl;

    private String viewUrl;

    /**
     * The four flags, leased included, are raw strings rather than booleans, so any parsing or
     * comparison of their values happens in the code that reads them.
     */
    private String hotStatus;
    private String newStatus;
    private String recommendStatus;
    private String leased;


    public String getProductEnName() {
        return productEnName;
    }

    public void setProductEnName(String productEnName) {
        this.productEnName = productEnName;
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

    public String getBrandEnName() {
        return brandEnName;
    }

    public void setBrandEnName(String brandEnName) {
        this.brandEnName = brandEnName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getCoverImagePath() {
        return coverImagePath;
    }

    public void setCoverImagePath(String coverImagePath) {
        this.coverImagePath = coverImagePath;
    }

    public String getFirstCategoryEnName() {
        return firstCategoryEnName;
    }

    public void setFirstCategoryEnName(String firstCategoryEnName) {
        this.firstCategoryEnName = firstCategoryEnName;
    }

    /**
     * Returns the stored list reference itself, so changes made through it are seen by every
     * holder of this entity.
     */
    public List<BrandModelSearchResultEntity.AttributeSearchResultEntity> getAttributes() {
        return attributes;
    }

    /**
     * Stores the given list without copying it; a null argument is accepted and later returned as
     * null.
     */
    public void setAttributes(List<BrandModelSearchResultEntity.AttributeSearchResultEntity> attributes) {
        this.attributes = attributes;
    }

    public String getInquiryUrl() {
        return inquiryUrl;
    }

    public void setInquiryUrl(String inquiryUrl) {
        this.inquiryUrl = inquiryUrl;
    }

    public String getLeasedInquiryUrl() {
        return leasedInquiryUrl;
    }

    public void setLeasedInquiryUrl(String leasedInquiryUrl) {
        this.leasedInquiryUrl = leasedInquiryUrl;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

    public String getHotStatus() {
        return hotStatus;
    }

    public void setHotStatus(String hotStatus) {
        this.hotStatus = hotStatus;
    }

    public String getNewStatus() {
        return newStatus;
    }

    public void setNewStatus(String newStatus) {
        this.newStatus = newStatus;
    }

    public String getRecommendStatus() {
        return recommendStatus;
    }

    public void setRecommendStatus(String recommendStatus) {
        this.recommendStatus = recommendStatus;
    }

    public String getLeased() {
        return leased;
    }

    public void setLeased(String leased) {
        this.leased = leased;
    }
}

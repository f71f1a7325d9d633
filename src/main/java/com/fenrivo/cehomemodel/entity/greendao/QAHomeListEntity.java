/*
 * Carries the same question record as QAFaveListEntity in a separate type: twenty-four String
 * fields, a nullable Long key, a long creation stamp, an image count and a general count, each
 * behind a matching getter and setter. Callers either fill an empty object through setters or pass
 * all thirty values positionally to the full constructor in declaration order. The two classes
 * share no supertype, so moving data between them means copying each field by hand. Nothing is
 * validated or derived, and every getter returns what was last stored.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Has no equals or hashCode override, so equality is identity: two objects made from the same
 * values compare unequal and are not merged in hash-based collections.
 */
public class QAHomeListEntity {

    /**
     * Nullable key; null until set, so code unboxing it to a primitive long must check for null
     * first.
     */
    private Long autoId;
    private String qId;
    private String qtitle;
    private String qDesc;
    private String typeList;
    private String qTypeId;
    private String qTypeName;
    private String uid;
    private String userName;
    private String avater;
    private String dateLineStr;
    /**
     * Held as strings even when they look numeric; no parsing or range check happens here, so
     * values like an empty string or a non-number reach readers unchanged.
     */
    private String views;
    private String replies;
    private String isSolve;
    private String allowTel;
    private String image1;
    private String image2;
    private String image3;
        private String isVideo;
        private String appUrl;
    private String mUrl;
    private String viewsStr;
    private String isFav;
    private String repliesStr;
    private String categoryName;
    private String brandName;
    private String modelName;
        /**
         * A primitive long, so it cannot be null; 0 is what an object from the no-argument
         * constructor holds until set.
         */
        private long dbCreateTime;

    /**
     * Independent of image1 to image3: storing or clearing an image does not update it, so callers
     * keep the two consistent themselves.
     */
    private int imgSize;

    /**
     * Plain int with default 0, changed only by setCount or the constructor.
     */
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

        public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }
    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getAllowTel() {
        return allowTel;
    }

    public void setAllowTel(String allowTel) {
        this.allowTel = allowTel;
    }

    public String getIsSolve() {
        return isSolve;
    }

    public void setIsSolve(String isSolve) {
        this.isSolve = isSolve;
    }

    public String getReplies() {
        return replies;
    }

    public void setReplies(String replies) {
        this.replies = replies;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getAvater() {
        return avater;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getQTypeName() {
        return qTypeName;
    }

    public void setQTypeName(String qTypeName) {
        this.qTypeName = qTypeName;
    }

    public String getQDesc() {
        return qDesc;
    }

    public void setQDesc(String qDesc) {
        this.qDesc = qDesc;
    }

    public String getQtitle() {
        return qtitle;
    }

    public void setQtitle(String qtitle) {
        this.qtitle = qtitle;
    }

    public String getQId() {
        return qId;
    }

    public void setQId(String qId) {
        this.qId = qId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    /**
     * Getter names capitalise the character after get, giving getQTypeId for qTypeId and getMUrl
     * for mUrl, which is the spelling any name-based property lookup must match.
     */
    public String getQTypeId() {
        return qTypeId;
    }

    public void setQTypeId(String qTypeId) {
        this.qTypeId = qTypeId;
    }

    public String getDateLineStr() {
        return dateLineStr;
    }

    public void setDateLineStr(String dateLineStr) {
        this.dateLineStr = dateLineStr;
    }

    public String getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(String isVideo) {
        this.isVideo = isVideo;
    }

    public int getImgSize() {
        return imgSize;
    }

    public void setImgSize(int imgSize) {
        this.imgSize = imgSize;
    }

    public String getTypeList() {
        return typeList;
    }

    public void setTypeList(String typeList) {
        this.typeList = typeList;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getMUrl() {
        return mUrl;
    }

    public void setMUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public String getRepliesStr() {
        return repliesStr;
    }

    public void setRepliesStr(String repliesStr) {
        this.repliesStr = repliesStr;
    }

    public String getIsFav() {
        return isFav;
    }

    public void setIsFav(String isFav) {
        this.isFav = isFav;
    }

    public String getViewsStr() {
        return viewsStr;
    }

    public void setViewsStr(String viewsStr) {
        this.viewsStr = viewsStr;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * All thirty arguments are assigned by position, and a long run of them share the String type,
     * so two swapped arguments compile silently and land in each other's fields; compare changes
     * against the assignment list below.
     */
    public QAHomeListEntity(Long autoId, String qId, String qtitle, String qDesc, String typeList,
            String qTypeId, String qTypeName, String uid, String userName, String avater,
            String dateLineStr, String views, String replies, String isSolve, String allowTel,
            String image1, String image2, String image3, String isVideo, String appUrl, String mUrl,
            String viewsStr, String isFav, String repliesStr,
            String categoryName, String brandName, String modelName,long dbCreateTime,int imgSize,int count) {
        this.autoId = autoId;
        this.qId = qId;
        this.qtitle = qtitle;
        this.qDesc = qDesc;
        this.typeList = typeList;
        this.qTypeId = qTypeId;
        this.qTypeName = qTypeName;
        this.uid = uid;
        this.userName = userName;
        this.avater = avater;
        this.dateLineStr = dateLineStr;
        this.views = views;
        this.replies = replies;
        this.isSolve = isSolve;
        this.allowTel = allowTel;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.isVideo = isVideo;
        this.appUrl = appUrl;
        this.mUrl = mUrl;
        this.viewsStr = viewsStr;
        this.isFav = isFav;
        this.repliesStr = repliesStr;
        this.categoryName = categoryName;
        this.brandName = brandName;
        this.modelName = modelName;
        this.dbCreateTime = dbCreateTime;
        this.imgSize = imgSize;
        // The final argument fills count, matching QAFaveListEntity, whereas QaHotListEntity uses
        // this position for total.
        this.count = count;
    }

    /**
     * Produces an object with all String fields and autoId null and all primitive fields 0;
     * setters must fill it before its getters return useful data.
     */
    public QAHomeListEntity() {
    }

}

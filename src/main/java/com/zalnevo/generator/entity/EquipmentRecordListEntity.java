/*
 * Holds one equipment listing as a mutable, serializable bean: a creation timestamp, text for
 * titles, prices, times, area and URLs, an owner id, and a long row of flags. Values enter through
 * the all-argument constructor or the setters and leave through the getters. No method validates,
 * derives or converts anything, so each getter returns exactly what was last stored. Three flags
 * are boxed Boolean and may be null, while the rest are primitive and default to false. There is
 * no equals or hashCode, so two instances with identical values stay distinct in sets and as map
 * keys.
 */
package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "EQUIPMENT_RECORD_LIST_ENTITY" (fields as its callers use them).
 */
public class EquipmentRecordListEntity implements java.io.Serializable {

    /**
     * Stays 0 under the no-argument constructor until setModelCreateTime runs; nothing in this
     * class reads the clock.
     */
    private long modelCreateTime;
    private String eqTitle;
    /**
     * Boxed so setEqId can store null, even though the all-argument constructor takes a primitive
     * int.
     */
    private Integer eqId;
    /**
     * Held as text; nothing in this class parses it as a number.
     */
    private String priceInfo;
    private String midImageUrl;
    private String detailUrl;
    private String eqTimeInfo;
    /**
     * The accessors keep this underscore name exactly, as getT_showStrictSelection and
     * setT_showStrictSelection.
     */
    private boolean t_showStrictSelection;
    private String downPaymentStr;
    private String areaInfo;
    private String title;
    private boolean showSelfSupport;
    private boolean showRetreat;
    private boolean showExcluseive;
    private boolean showInspect;
    private boolean showQuality;
    /**
     * First of three boxed flags, along with showNewUpload and showVerifiedLabel. Each can be
     * null, and unboxing a null one in a condition throws NullPointerException.
     */
    private Boolean showManagerRecommend;
    private boolean showSold;
    private boolean showFixedPrice;
    private boolean showVideo;
    private boolean showTiejiaBao;
    private boolean showDealer;
    private boolean showFiveRetreat;
    private boolean showUnrightPay;
    private String reducedPriceStr;
    private Boolean showNewUpload;
    private Boolean showVerifiedLabel;
    private boolean showNewYearActiveLabel;
    /**
     * Kept as a String while eqId is an Integer; this class does not tie the two together in any
     * way.
     */
    private String ownerId;

    /**
     * Leaves eqId, the three Boolean flags and every String null, modelCreateTime at 0 and the
     * primitive flags false, so callers must set boxed values before unboxing them.
     */
    public EquipmentRecordListEntity() {
    }

    /**
     * Parameters follow field declaration order, with long runs of String and then boolean
     * parameters. Autoboxing lets the Boolean slots accept a boolean too, so two swapped arguments
     * still compile. eqId arrives as int and is autoboxed.
     */
    public EquipmentRecordListEntity(long modelCreateTime, String eqTitle, int eqId, String priceInfo, String midImageUrl, String detailUrl, String eqTimeInfo, boolean t_showStrictSelection, String downPaymentStr, String areaInfo, String title, boolean showSelfSupport, boolean showRetreat, boolean showExcluseive, boolean showInspect, boolean showQuality, Boolean showManagerRecommend, boolean showSold, boolean showFixedPrice, boolean showVideo, boolean showTiejiaBao, boolean showDealer, boolean showFiveRetreat, boolean showUnrightPay, String reducedPriceStr, Boolean showNewUpload, Boolean showVerifiedLabel, boolean showNewYearActiveLabel, String ownerId) {
        this.modelCreateTime = modelCreateTime;
        this.eqTitle = eqTitle;
        // Autoboxing here means an eqId set through this constructor is never null; for example,
        // passing 42 stores Integer 42.
        this.eqId = eqId;
        this.priceInfo = priceInfo;
        this.midImageUrl = midImageUrl;
        this.detailUrl = detailUrl;
        this.eqTimeInfo = eqTimeInfo;
        this.t_showStrictSelection = t_showStrictSelection;
        this.downPaymentStr = downPaymentStr;
        this.areaInfo = areaInfo;
        this.title = title;
        this.showSelfSupport = showSelfSupport;
        this.showRetreat = showRetreat;
        this.showExcluseive = showExcluseive;
        this.showInspect = showInspect;
        this.showQuality = showQuality;
        this.showManagerRecommend = showManagerRecommend;
        this.showSold = showSold;
        this.showFixedPrice = showFixedPrice;
        this.showVideo = showVideo;
        this.showTiejiaBao = showTiejiaBao;
        this.showDealer = showDealer;
        this.showFiveRetreat = showFiveRetreat;
        this.showUnrightPay = showUnrightPay;
        this.reducedPriceStr = reducedPriceStr;
        this.showNewUpload = showNewUpload;
        this.showVerifiedLabel = showVerifiedLabel;
        this.showNewYearActiveLabel = showNewYearActiveLabel;
        this.ownerId = ownerId;
    }

    public long getModelCreateTime() {
        return modelCreateTime;
    }

    public void setModelCreateTime(long modelCreateTime) {
        this.modelCreateTime = modelCreateTime;
    }

    public String getEqTitle() {
        return eqTitle;
    }

    public void setEqTitle(String eqTitle) {
        this.eqTitle = eqTitle;
    }

    /**
     * Returns the boxed value; assigning it to an int throws NullPointerException when the
     * no-argument constructor or setEqId(null) left it null.
     */
    public Integer getEqId() {
        return eqId;
    }

    public void setEqId(Integer eqId) {
        this.eqId = eqId;
    }

    public String getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(String priceInfo) {
        this.priceInfo = priceInfo;
    }

    public String getMidImageUrl() {
        return midImageUrl;
    }

    public void setMidImageUrl(String midImageUrl) {
        this.midImageUrl = midImageUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getEqTimeInfo() {
        return eqTimeInfo;
    }

    public void setEqTimeInfo(String eqTimeInfo) {
        this.eqTimeInfo = eqTimeInfo;
    }

    public boolean getT_showStrictSelection() {
        return t_showStrictSelection;
    }

    public void setT_showStrictSelection(boolean t_showStrictSelection) {
        this.t_showStrictSelection = t_showStrictSelection;
    }

    public String getDownPaymentStr() {
        return downPaymentStr;
    }

    public void setDownPaymentStr(String downPaymentStr) {
        this.downPaymentStr = downPaymentStr;
    }

    public String getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(String areaInfo) {
        this.areaInfo = areaInfo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Primitive flag getters use a get prefix, not is; each returns false unless its setter or the
     * constructor stored true.
     */
    public boolean getShowSelfSupport() {
        return showSelfSupport;
    }

    public void setShowSelfSupport(boolean showSelfSupport) {
        this.showSelfSupport = showSelfSupport;
    }

    public boolean getShowRetreat() {
        return showRetreat;
    }

    public void setShowRetreat(boolean showRetreat) {
        this.showRetreat = showRetreat;
    }

    public boolean getShowExcluseive() {
        return showExcluseive;
    }

    public void setShowExcluseive(boolean showExcluseive) {
        this.showExcluseive = showExcluseive;
    }

    public boolean getShowInspect() {
        return showInspect;
    }

    public void setShowInspect(boolean showInspect) {
        this.showInspect = showInspect;
    }

    public boolean getShowQuality() {
        return showQuality;
    }

    public void setShowQuality(boolean showQuality) {
        this.showQuality = showQuality;
    }

    /**
     * May return null, which is neither true nor false; check before unboxing.
     */
    public Boolean getShowManagerRecommend() {
        return showManagerRecommend;
    }

    public void setShowManagerRecommend(Boolean showManagerRecommend) {
        this.showManagerRecommend = showManagerRecommend;
    }

    public boolean getShowSold() {
        return showSold;
    }

    public void setShowSold(boolean showSold) {
        this.showSold = showSold;
    }

    public boolean getShowFixedPrice() {
        return showFixedPrice;
    }

    public void setShowFixedPrice(boolean showFixedPrice) {
        this.showFixedPrice = showFixedPrice;
    }

    public boolean getShowVideo() {
        return showVideo;
    }

    public void setShowVideo(boolean showVideo) {
        this.showVideo = showVideo;
    }

    public boolean getShowTiejiaBao() {
        return showTiejiaBao;
    }

    public void setShowTiejiaBao(boolean showTiejiaBao) {
        this.showTiejiaBao = showTiejiaBao;
    }

    public boolean getShowDealer() {
        return showDealer;
    }

    public void setShowDealer(boolean showDealer) {
        this.showDealer = showDealer;
    }

    public boolean getShowFiveRetreat() {
        return showFiveRetreat;
    }

    public void setShowFiveRetreat(boolean showFiveRetreat) {
        this.showFiveRetreat = showFiveRetreat;
    }

    public boolean getShowUnrightPay() {
        return showUnrightPay;
    }

    public void setShowUnrightPay(boolean showUnrightPay) {
        this.showUnrightPay = showUnrightPay;
    }

    /**
     * Text stored as given; nothing computes it from priceInfo or checks it against that field.
     */
    public String getReducedPriceStr() {
        return reducedPriceStr;
    }

    public void setReducedPriceStr(String reducedPriceStr) {
        this.reducedPriceStr = reducedPriceStr;
    }

    /**
     * Null when never set, like the other two boxed flags.
     */
    public Boolean getShowNewUpload() {
        return showNewUpload;
    }

    public void setShowNewUpload(Boolean showNewUpload) {
        this.showNewUpload = showNewUpload;
    }

    public Boolean getShowVerifiedLabel() {
        return showVerifiedLabel;
    }

    public void setShowVerifiedLabel(Boolean showVerifiedLabel) {
        this.showVerifiedLabel = showVerifiedLabel;
    }

    /**
     * Primitive, so unlike the neighbouring showVerifiedLabel it can never be null.
     */
    public boolean getShowNewYearActiveLabel() {
        return showNewYearActiveLabel;
    }

    public void setShowNewYearActiveLabel(boolean showNewYearActiveLabel) {
        this.showNewYearActiveLabel = showNewYearActiveLabel;
    }

    public String getOwnerId() {
        return ownerId;
    }

    /**
     * Stores any value, null or empty included, without checks.
     */
    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

}

/*
 * Holds one list entry of twenty-eight values, plus a separate id, as a mutable bean. The full
 * constructor sets the twenty-eight values but not id, so id stays null until setId is called. The
 * no-argument constructor leaves everything at its default. Primitive fields (the long, the three
 * int counts and the boolean flags) start at 0 or false and can never be null, while eqId, id and
 * the Strings start as null.
 */
package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "EQUIP_MENT_LIST_ENTITY" (fields as its callers use them).
 */
public class EquipMentListEntity {

    private String contractPdfUrl;
    /**
     * A long primitive, so an entity created without it reports 0.
     */
    private long modelCreateTime;
    /**
     * The only boxed number among the constructor's fields, so unlike the counts it can be null.
     * Unboxing it into an int throws NullPointerException when unset.
     */
    private Integer eqId;
    /**
     * A primitive boolean, so an unset value reads false. Its getter is named getCanRefresh rather
     * than isCanRefresh, which JavaBeans still maps to the property canRefresh.
     */
    private boolean canRefresh;
    private String statusDetail;
    /**
     * browseCnt, visitCnt and inqueryCnt are int counts that are stored as given. Nothing here
     * increments them, bounds them or rejects negative values.
     */
    private int browseCnt;
    private int visitCnt;
    private int inqueryCnt;
    private String priceInfo;
    private String midImageUrl;
    private String eqTitle;
    private String eqTimeInfo;
    private String areaInfo;
    private String updateTimeStr;
    private String statusTitle;
    private String source;
    private String contacterName;
    /**
     * showRefreshBtn through showUpdatePriceBtn, together with canRefresh and whetherExpired, are
     * stored independently. No code here ties them together, so for example canRefresh can be
     * false while showRefreshBtn is true.
     */
    private boolean showRefreshBtn;
    private boolean showSold;
    private boolean showSellProcess;
    private boolean canSell;
    private boolean canEdit;
    private boolean canInspect;
    private boolean showUpdatePriceBtn;
    private String detailUrl;
    private boolean whetherExpired;
    /**
     * ownerId is a String, not a number. Comparing it with numeric ids needs an explicit
     * conversion.
     */
    private String ownerId;
    private String paramStatus;

    /** The row id of the local cache (the table's key); not sent by the server. */
    private Long id;

    /**
     * Leaves the booleans false, the ints and long 0, and eqId, id and every String null.
     */
    public EquipMentListEntity() {
    }

    /**
     * Positional assignment of twenty-eight values. showRefreshBtn, showSold, showSellProcess,
     * canSell, canEdit, canInspect and showUpdatePriceBtn are seven boolean parameters in a row,
     * and browseCnt, visitCnt and inqueryCnt are three ints in a row. Swapping any two of these
     * compiles and silently stores the wrong values. The id field is not a parameter.
     */
    public EquipMentListEntity(String contractPdfUrl, long modelCreateTime, Integer eqId, boolean canRefresh, String statusDetail, int browseCnt, int visitCnt, int inqueryCnt, String priceInfo, String midImageUrl, String eqTitle, String eqTimeInfo, String areaInfo, String updateTimeStr, String statusTitle, String source, String contacterName, boolean showRefreshBtn, boolean showSold, boolean showSellProcess, boolean canSell, boolean canEdit, boolean canInspect, boolean showUpdatePriceBtn, String detailUrl, boolean whetherExpired, String ownerId, String paramStatus) {
        this.contractPdfUrl = contractPdfUrl;
        this.modelCreateTime = modelCreateTime;
        this.eqId = eqId;
        this.canRefresh = canRefresh;
        this.statusDetail = statusDetail;
        this.browseCnt = browseCnt;
        this.visitCnt = visitCnt;
        this.inqueryCnt = inqueryCnt;
        this.priceInfo = priceInfo;
        this.midImageUrl = midImageUrl;
        this.eqTitle = eqTitle;
        this.eqTimeInfo = eqTimeInfo;
        this.areaInfo = areaInfo;
        this.updateTimeStr = updateTimeStr;
        this.statusTitle = statusTitle;
        this.source = source;
        this.contacterName = contacterName;
        this.showRefreshBtn = showRefreshBtn;
        this.showSold = showSold;
        this.showSellProcess = showSellProcess;
        this.canSell = canSell;
        this.canEdit = canEdit;
        this.canInspect = canInspect;
        this.showUpdatePriceBtn = showUpdatePriceBtn;
        this.detailUrl = detailUrl;
        this.whetherExpired = whetherExpired;
        this.ownerId = ownerId;
        this.paramStatus = paramStatus;
    }

    public String getContractPdfUrl() {
        return contractPdfUrl;
    }

    public void setContractPdfUrl(String contractPdfUrl) {
        this.contractPdfUrl = contractPdfUrl;
    }

    public long getModelCreateTime() {
        return modelCreateTime;
    }

    public void setModelCreateTime(long modelCreateTime) {
        this.modelCreateTime = modelCreateTime;
    }

    public Integer getEqId() {
        return eqId;
    }

    public void setEqId(Integer eqId) {
        this.eqId = eqId;
    }

    /**
     * Returns the primitive flag, which is false if it was never set.
     */
    public boolean getCanRefresh() {
        return canRefresh;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public String getStatusDetail() {
        return statusDetail;
    }

    public void setStatusDetail(String statusDetail) {
        this.statusDetail = statusDetail;
    }

    public int getBrowseCnt() {
        return browseCnt;
    }

    public void setBrowseCnt(int browseCnt) {
        this.browseCnt = browseCnt;
    }

    public int getVisitCnt() {
        return visitCnt;
    }

    public void setVisitCnt(int visitCnt) {
        this.visitCnt = visitCnt;
    }

    public int getInqueryCnt() {
        return inqueryCnt;
    }

    public void setInqueryCnt(int inqueryCnt) {
        this.inqueryCnt = inqueryCnt;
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

    public String getEqTitle() {
        return eqTitle;
    }

    public void setEqTitle(String eqTitle) {
        this.eqTitle = eqTitle;
    }

    public String getEqTimeInfo() {
        return eqTimeInfo;
    }

    public void setEqTimeInfo(String eqTimeInfo) {
        this.eqTimeInfo = eqTimeInfo;
    }

    public String getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(String areaInfo) {
        this.areaInfo = areaInfo;
    }

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public void setStatusTitle(String statusTitle) {
        this.statusTitle = statusTitle;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getContacterName() {
        return contacterName;
    }

    public void setContacterName(String contacterName) {
        this.contacterName = contacterName;
    }

    public boolean getShowRefreshBtn() {
        return showRefreshBtn;
    }

    public void setShowRefreshBtn(boolean showRefreshBtn) {
        this.showRefreshBtn = showRefreshBtn;
    }

    public boolean getShowSold() {
        return showSold;
    }

    public void setShowSold(boolean showSold) {
        this.showSold = showSold;
    }

    public boolean getShowSellProcess() {
        return showSellProcess;
    }

    public void setShowSellProcess(boolean showSellProcess) {
        this.showSellProcess = showSellProcess;
    }

    public boolean getCanSell() {
        return canSell;
    }

    public void setCanSell(boolean canSell) {
        this.canSell = canSell;
    }

    public boolean getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public boolean getCanInspect() {
        return canInspect;
    }

    public void setCanInspect(boolean canInspect) {
        this.canInspect = canInspect;
    }

    public boolean getShowUpdatePriceBtn() {
        return showUpdatePriceBtn;
    }

    public void setShowUpdatePriceBtn(boolean showUpdatePriceBtn) {
        this.showUpdatePriceBtn = showUpdatePriceBtn;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    /**
     * A primitive boolean, so this returns false both when the entity was marked not expired and
     * when the flag was never set.
     */
    public boolean getWhetherExpired() {
        return whetherExpired;
    }

    public void setWhetherExpired(boolean whetherExpired) {
        this.whetherExpired = whetherExpired;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getParamStatus() {
        return paramStatus;
    }

    public void setParamStatus(String paramStatus) {
        this.paramStatus = paramStatus;
    }

    /**
     * Returns null for any entity from either constructor until setId has been called.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}

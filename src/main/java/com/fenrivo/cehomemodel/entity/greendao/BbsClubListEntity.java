/*
 * Holds one list row of nineteen Strings, one long and one int, filled either by the
 * twenty-one-argument constructor or by setters after the empty constructor. Nothing is derived or
 * checked: each getter returns whatever its setter or the constructor last wrote. Because equals
 * and hashCode are inherited from Object, rows compare by identity, so de-duplicating a list of
 * them needs a key chosen by the caller.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "BBS_CLUB_LIST_ENTITY" (fields as its callers use them).
 */
public class BbsClubListEntity {

    private String tid;
    private String title;
    private String imgPath;
    private String summary;
    /**
     * views, replies, praise and share are kept as text; summing or sorting them numerically needs
     * parsing, and a null or non-numeric value would make Integer.parseInt throw.
     */
    private String views;
    private String replies;
    private String praise;
    private String share;
    private String username;
    private String avatar;
    private String threadUrl;
    /**
     * datelineStr is stored as given, with no parsing or formatting here.
     */
    private String datelineStr;
    private String clubName;
    /**
     * dbCreateTime is a primitive long and total a primitive int, so unset values read as 0, not
     * null.
     */
    private long dbCreateTime;
    private String clubId;
    private int total;
    /**
     * davColor, davImg and davName are three separate Strings with nothing keeping them
     * consistent; setting one does not touch the others.
     */
    private String davColor;
    private String davImg;
    private String davName;
    private String tag;
    private String stamp;

    /**
     * Leaves every String null and both numbers at zero; callers set fields afterwards.
     */
    public BbsClubListEntity() {
    }

    /**
     * Assigns all twenty-one arguments in declaration order. Nineteen are Strings, so a call that
     * swaps clubName and clubId (positions 13 and 15) compiles and stores each in the other field.
     * The long at position 14 and the int at 16 are the only arguments the compiler checks against
     * String.
     */
    public BbsClubListEntity(String tid, String title, String imgPath, String summary, String views, String replies, String praise, String share, String username, String avatar, String threadUrl, String datelineStr, String clubName, long dbCreateTime, String clubId, int total, String davColor, String davImg, String davName, String tag, String stamp) {
        this.tid = tid;
        this.title = title;
        this.imgPath = imgPath;
        this.summary = summary;
        this.views = views;
        this.replies = replies;
        this.praise = praise;
        this.share = share;
        this.username = username;
        this.avatar = avatar;
        this.threadUrl = threadUrl;
        this.datelineStr = datelineStr;
        this.clubName = clubName;
        this.dbCreateTime = dbCreateTime;
        this.clubId = clubId;
        this.total = total;
        this.davColor = davColor;
        this.davImg = davImg;
        this.davName = davName;
        this.tag = tag;
        this.stamp = stamp;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getReplies() {
        return replies;
    }

    public void setReplies(String replies) {
        this.replies = replies;
    }

    public String getPraise() {
        return praise;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getThreadUrl() {
        return threadUrl;
    }

    public void setThreadUrl(String threadUrl) {
        this.threadUrl = threadUrl;
    }

    public String getDatelineStr() {
        return datelineStr;
    }

    public void setDatelineStr(String datelineStr) {
        this.datelineStr = datelineStr;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

    public String getClubId() {
        return clubId;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    /**
     * Returns 0 when never set, since the field is a primitive int.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getDavColor() {
        return davColor;
    }

    public void setDavColor(String davColor) {
        this.davColor = davColor;
    }

    public String getDavImg() {
        return davImg;
    }

    public void setDavImg(String davImg) {
        this.davImg = davImg;
    }

    public String getDavName() {
        return davName;
    }

    public void setDavName(String davName) {
        this.davName = davName;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

}

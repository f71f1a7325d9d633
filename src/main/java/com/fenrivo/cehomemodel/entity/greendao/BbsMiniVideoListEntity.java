/*
 * Holds one short-video entry: author, video source and size, thread link and counters, plus two
 * boolean flags, all behind plain accessors. The class implements Serializable, so an instance can
 * be written and read back through Java object serialization. That requires every field's type to
 * be serializable, and here each field is a String, boolean, long or int.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "BBS_MINI_VIDEO_LIST_ENTITY" (fields as its callers use them).
 */
public class BbsMiniVideoListEntity implements java.io.Serializable {

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding,
     * removing or retyping a field changes it and makes previously serialized forms fail to load.
     */
    private long dbCreateTime;
    private String avatar;
    private String title;
    private String username;
    private String duration;
    private String views;
    /**
     * height and width are strings, so any aspect-ratio or layout math must parse them first and
     * handle text that is not a number.
     */
    private String height;
    private String width;
    private String videoImg;
    private String videoId;
    private String videoUrl;
    private String tid;
    private String threadUrl;
    private String replies;
    private String praise;
    /**
     * Unlike the string flags in the other list entities, isPraise and isFavor are primitive
     * booleans that default to false.
     */
    private boolean isPraise;
    private boolean isFavor;
    private String share;
    private String shareUrl;
    private String follow;
    private String uid;
    /**
     * downloadUrl and videoUrl are stored separately; nothing here falls back from one to the
     * other.
     */
    private String downloadUrl;
    private String euid;
    /**
     * total is a primitive int, so it reads 0 rather than null when it was never set.
     */
    private int total;

    public BbsMiniVideoListEntity() {
    }

    /**
     * Takes all 24 fields in declaration order. Nothing is validated, and the stored strings are
     * the caller's own references.
     */
    public BbsMiniVideoListEntity(long dbCreateTime, String avatar, String title, String username, String duration, String views, String height, String width, String videoImg, String videoId, String videoUrl, String tid, String threadUrl, String replies, String praise, boolean isPraise, boolean isFavor, String share, String shareUrl, String follow, String uid, String downloadUrl, String euid, int total) {
        this.dbCreateTime = dbCreateTime;
        this.avatar = avatar;
        this.title = title;
        this.username = username;
        this.duration = duration;
        this.views = views;
        this.height = height;
        this.width = width;
        this.videoImg = videoImg;
        this.videoId = videoId;
        this.videoUrl = videoUrl;
        this.tid = tid;
        this.threadUrl = threadUrl;
        this.replies = replies;
        this.praise = praise;
        this.isPraise = isPraise;
        this.isFavor = isFavor;
        this.share = share;
        this.shareUrl = shareUrl;
        this.follow = follow;
        this.uid = uid;
        this.downloadUrl = downloadUrl;
        this.euid = euid;
        this.total = total;
    }

    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getThreadUrl() {
        return threadUrl;
    }

    public void setThreadUrl(String threadUrl) {
        this.threadUrl = threadUrl;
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

    /**
     * Under JavaBean naming, getIsPraise exposes a property called isPraise, while the String
     * getter above maps to a property called praise.
     */
    public boolean getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(boolean isPraise) {
        this.isPraise = isPraise;
    }

    /**
     * getIsFavor likewise maps to a bean property named isFavor.
     */
    public boolean getIsFavor() {
        return isFavor;
    }

    public void setIsFavor(boolean isFavor) {
        this.isFavor = isFavor;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * euid and uid are separate strings; setting one leaves the other unchanged.
     */
    public String getEuid() {
        return euid;
    }

    public void setEuid(String euid) {
        this.euid = euid;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}

/*
 * Holds one video: fifteen strings, a long dbCreateTime and an int total. The full constructor
 * sets all seventeen in declaration order. The no-argument constructor leaves the strings null and
 * the numbers 0. Every accessor reads or writes its field with no checks or conversions.
 */
package com.fenrivo.information.model;

/**
 * Entity mapped to table "VIDEO_LIST_ENTITY" (fields as its callers use them).
 */
public class VideoListEntity {

    private String id;
    private String title;
    /**
     * Publish time as display text; nothing here parses it into a date.
     */
    private String publishTimeStr;
    /**
     * Length as display text, not a number of seconds.
     */
    private String timeLengthStr;
    private String commoncodeUrl;
    private String videosrcUrl;
    private String introduction;
    /**
     * Play, comment and share counts are all strings, so sorting or adding them needs the caller
     * to parse them first.
     */
    private String playNum;
    private String writer;
    private String commentNum;
    private String shareNum;
    private String coverImage;
    private String link;
    private String keywords;
    private String status;
    /**
     * A long, unlike the string times above, so it can be compared directly.
     */
    private long dbCreateTime;
    private int total;

    public VideoListEntity() {
    }

    /**
     * Fifteen String parameters sit next to each other, so passing two in swapped order compiles
     * and silently stores them in the wrong fields; the order matches the field declarations.
     */
    public VideoListEntity(String id, String title, String publishTimeStr, String timeLengthStr, String commoncodeUrl, String videosrcUrl, String introduction, String playNum, String writer, String commentNum, String shareNum, String coverImage, String link, String keywords, String status, long dbCreateTime, int total) {
        this.id = id;
        this.title = title;
        this.publishTimeStr = publishTimeStr;
        this.timeLengthStr = timeLengthStr;
        this.commoncodeUrl = commoncodeUrl;
        this.videosrcUrl = videosrcUrl;
        this.introduction = introduction;
        this.playNum = playNum;
        this.writer = writer;
        this.commentNum = commentNum;
        this.shareNum = shareNum;
        this.coverImage = coverImage;
        this.link = link;
        this.keywords = keywords;
        this.status = status;
        this.dbCreateTime = dbCreateTime;
        this.total = total;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublishTimeStr() {
        return publishTimeStr;
    }

    public void setPublishTimeStr(String publishTimeStr) {
        this.publishTimeStr = publishTimeStr;
    }

    public String getTimeLengthStr() {
        return timeLengthStr;
    }

    public void setTimeLengthStr(String timeLengthStr) {
        this.timeLengthStr = timeLengthStr;
    }

    public String getCommoncodeUrl() {
        return commoncodeUrl;
    }

    public void setCommoncodeUrl(String commoncodeUrl) {
        this.commoncodeUrl = commoncodeUrl;
    }

    public String getVideosrcUrl() {
        return videosrcUrl;
    }

    public void setVideosrcUrl(String videosrcUrl) {
        this.videosrcUrl = videosrcUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getPlayNum() {
        return playNum;
    }

    public void setPlayNum(String playNum) {
        this.playNum = playNum;
    }

    public String getWriter() {
        return writer;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        // Accepts any text, null included; nothing checks that it holds a number.
        this.commentNum = commentNum;
    }

    public String getShareNum() {
        return shareNum;
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        // Overwrites the stored time without comparing it to the old one.
        this.dbCreateTime = dbCreateTime;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        // Stores any int, negative values included.
        this.total = total;
    }

}

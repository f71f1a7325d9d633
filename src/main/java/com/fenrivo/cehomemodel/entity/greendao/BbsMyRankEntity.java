/*
 * Holds one user's ranking summary as 20 private String fields with plain accessors and no logic.
 * The class implements Serializable, so it can pass through Java object serialization as a whole,
 * and with only String fields every value it holds serializes.
 */
package com.fenrivo.cehomemodel.entity.greendao;

import java.io.Serializable;

/**
 * Entity mapped to table "BBS_MY_RANK_ENTITY" (fields as its callers use them).
 */
public class BbsMyRankEntity implements Serializable {

    /**
     * Every field, rank and score included, is a String, so sorting ranks numerically needs
     * explicit parsing; plain string comparison orders "10" before "9".
     */
    private String avatar;
    private String username;
    /**
     * No serialVersionUID is declared, so the JVM computes one from the class structure; any field
     * change alters it and stops older serialized instances from loading.
     */
    private String cacheTag;
    private String rank;
    /**
     * meuid and uid are distinct fields; nothing here ties one to the other.
     */
    private String meuid;
    private String score;
    /**
     * month, year, toDay and toMonth are four independent strings, alongside yearNum and monthNum
     * below. None is derived from another, so each must be set on its own.
     */
    private String month;
    private String toDay;
    private String year;
    private String toMonth;
    private String title;
    private String province;
    /**
     * upDownRank and upDown are separate fields, each set on its own.
     */
    private String upDownRank;
    private String upDown;
    private String thread;
    private String uid;
    /**
     * shareTitle and shareSubTitle are stored apart from title; setting title does not fill them.
     */
    private String shareTitle;
    private String shareSubTitle;
    private String yearNum;
    private String monthNum;

    /**
     * Leaves all 20 fields null until callers fill them through setters.
     */
    public BbsMyRankEntity() {
    }

    /**
     * Assigns arguments to fields in declaration order. Because all 20 parameters are Strings,
     * swapping two of them compiles and silently stores values under the wrong names.
     */
    public BbsMyRankEntity(String avatar, String username, String cacheTag, String rank, String meuid, String score, String month, String toDay, String year, String toMonth, String title, String province, String upDownRank, String upDown, String thread, String uid, String shareTitle, String shareSubTitle, String yearNum, String monthNum) {
        this.avatar = avatar;
        this.username = username;
        this.cacheTag = cacheTag;
        this.rank = rank;
        this.meuid = meuid;
        this.score = score;
        this.month = month;
        this.toDay = toDay;
        this.year = year;
        this.toMonth = toMonth;
        this.title = title;
        this.province = province;
        this.upDownRank = upDownRank;
        this.upDown = upDown;
        this.thread = thread;
        this.uid = uid;
        this.shareTitle = shareTitle;
        this.shareSubTitle = shareSubTitle;
        this.yearNum = yearNum;
        this.monthNum = monthNum;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCacheTag() {
        return cacheTag;
    }

    public void setCacheTag(String cacheTag) {
        this.cacheTag = cacheTag;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getMeuid() {
        return meuid;
    }

    public void setMeuid(String meuid) {
        this.meuid = meuid;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * The getter keeps the capital D of toDay, so the bean property name is toDay.
     */
    public String getToDay() {
        return toDay;
    }

    public void setToDay(String toDay) {
        this.toDay = toDay;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getToMonth() {
        return toMonth;
    }

    public void setToMonth(String toMonth) {
        this.toMonth = toMonth;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getUpDownRank() {
        return upDownRank;
    }

    public void setUpDownRank(String upDownRank) {
        this.upDownRank = upDownRank;
    }

    public String getUpDown() {
        return upDown;
    }

    public void setUpDown(String upDown) {
        this.upDown = upDown;
    }

    public String getThread() {
        return thread;
    }

    public void setThread(String thread) {
        this.thread = thread;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareSubTitle() {
        return shareSubTitle;
    }

    public void setShareSubTitle(String shareSubTitle) {
        this.shareSubTitle = shareSubTitle;
    }

    public String getYearNum() {
        return yearNum;
    }

    public void setYearNum(String yearNum) {
        this.yearNum = yearNum;
    }

    public String getMonthNum() {
        return monthNum;
    }

    public void setMonthNum(String monthNum) {
        this.monthNum = monthNum;
    }

}

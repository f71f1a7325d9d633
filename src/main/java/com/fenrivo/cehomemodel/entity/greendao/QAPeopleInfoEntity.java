/*
 * Holds one user's profile as 23 string fields, from uid and avatar through counters such as post,
 * thread, fans and views to city, with a getter and setter for each. Nothing is validated or
 * converted: a value is stored and returned exactly as given, null included. The empty constructor
 * leaves every field null; the full constructor sets them all in declaration order.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "QAPEOPLE_INFO_ENTITY" (fields as its callers use them).
 */
public class QAPeopleInfoEntity {

    /**
     * uid is text, not a number, so two ids compare with equals, and "007" and "7" are different
     * values here.
     */
    private String uid;
    private String avatar;
    private String bindWx;
    private String honor;
    private String mobile;
    /**
     * money is a string like the counters, so any arithmetic on it needs parsing by the caller,
     * which must handle null and non-numeric text.
     */
    private String money;
    private String post;
    private String username;
    private String thread;
    /**
     * regdate is kept as raw text; its format is whatever the source supplied, and nothing here
     * parses it.
     */
    private String regdate;
    private String davColor;
    private String davImg;
    private String davName;
    private String follow;
    private String centerBgImg;
    /**
     * distance is also text, so any unit or format in it is passed through unchanged.
     */
    private String distance;
    private String bio;
    /**
     * Counts such as fans, views, followCount, post and thread are strings; in a plain string sort
     * "100" comes before "99", so numeric ordering needs parsing first.
     */
    private String fans;
    private String digest;
    private String views;
    private String seniority;
    private String followCount;
    private String city;

    public QAPeopleInfoEntity() {
    }

    /**
     * All 23 parameters are strings, so arguments passed in the wrong order still compile; they
     * must follow the field order from uid to city exactly, for example bio is the seventeenth and
     * city the last.
     */
    public QAPeopleInfoEntity(String uid, String avatar, String bindWx, String honor, String mobile, String money, String post, String username, String thread, String regdate, String davColor, String davImg, String davName, String follow, String centerBgImg, String distance, String bio, String fans, String digest, String views, String seniority, String followCount, String city) {
        this.uid = uid;
        this.avatar = avatar;
        this.bindWx = bindWx;
        this.honor = honor;
        this.mobile = mobile;
        this.money = money;
        this.post = post;
        this.username = username;
        this.thread = thread;
        this.regdate = regdate;
        this.davColor = davColor;
        this.davImg = davImg;
        this.davName = davName;
        this.follow = follow;
        this.centerBgImg = centerBgImg;
        this.distance = distance;
        this.bio = bio;
        this.fans = fans;
        this.digest = digest;
        this.views = views;
        this.seniority = seniority;
        this.followCount = followCount;
        this.city = city;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Setters replace the value without checks; passing null clears the field.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBindWx() {
        return bindWx;
    }

    public void setBindWx(String bindWx) {
        this.bindWx = bindWx;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getThread() {
        return thread;
    }

    public void setThread(String thread) {
        this.thread = thread;
    }

    public String getRegdate() {
        return regdate;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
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

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getCenterBgImg() {
        return centerBgImg;
    }

    public void setCenterBgImg(String centerBgImg) {
        this.centerBgImg = centerBgImg;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getSeniority() {
        return seniority;
    }

    public void setSeniority(String seniority) {
        this.seniority = seniority;
    }

    public String getFollowCount() {
        return followCount;
    }

    public void setFollowCount(String followCount) {
        this.followCount = followCount;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

}

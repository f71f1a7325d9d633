package com.calvofen.entity;

/**
 * 个人主页的用户信息（由 Gson 按字段名解析）。status 不为 "0" 表示账号异常；follow 为 "N" 表示未关注。
 */
public class QAPeopleInfoV4 {
    private String uid;
    private String username;
    private String oldUsername;
    private String avatar;
    private String bio;
    private String status;
    private String follow;
    private String rank;
    private String rankProvince;
    private String views;
    private String thread;
    private String bePost;
    private String bePraise;
    private String regDateStr;
    private String davImg;
    private String davName;

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getOldUsername() {
        return oldUsername;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBio() {
        return bio;
    }

    public String getStatus() {
        return status;
    }

    public String getFollow() {
        return follow;
    }

    public String getRank() {
        return rank;
    }

    public String getRankProvince() {
        return rankProvince;
    }

    public String getViews() {
        return views;
    }

    public String getThread() {
        return thread;
    }

    public String getBePost() {
        return bePost;
    }

    public String getBePraise() {
        return bePraise;
    }

    public String getRegDateStr() {
        return regDateStr;
    }

    public String getDavImg() {
        return davImg;
    }

    public String getDavName() {
        return davName;
    }
}

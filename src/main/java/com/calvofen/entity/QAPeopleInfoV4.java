/*
 * Holds a user's profile as plain string fields with getters only. With no setters or constructor,
 * the values can only be filled by reflection matching field names, such as the Gson read noted
 * below. Counts such as follow, views and bePraise are strings too, so callers must parse them for
 * arithmetic. Being Serializable, an instance can be passed as a serializable Intent or Bundle
 * extra.
 */
package com.calvofen.entity;

import java.io.Serializable;

/**
 * 个人主页的用户信息, read by Gson from "data".
 */
public class QAPeopleInfoV4 implements Serializable {
    /**
     * Field names act as the JSON keys, since no annotation renames them. Renaming a field
     * silently leaves it null.
     */
    private String uid;
    private String username;
    private String oldUsername;
    private String avatar;
    private String bio;
    private String status;
    private String davName;
    private String davImg;
    private String rank;
    private String rankProvince;
    private String regDateStr;
    private String follow;
    private String views;
    private String bePraise;
    private String thread;
    private String bePost;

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

    public String getDavName() {
        return davName;
    }

    public String getDavImg() {
        return davImg;
    }

    public String getRank() {
        return rank;
    }

    public String getRankProvince() {
        return rankProvince;
    }

    public String getRegDateStr() {
        return regDateStr;
    }

    public String getFollow() {
        return follow;
    }

    public String getViews() {
        return views;
    }

    public String getBePraise() {
        return bePraise;
    }

    public String getThread() {
        return thread;
    }

    public String getBePost() {
        return bePost;
    }
}

/*
 * Carries a user's profile as Serializable strings, so the whole object can travel in an Intent.
 * Every field is a String, including ones that look numeric such as lv and money, so callers must
 * parse them where numbers are needed. euid is the only field with a getter and no setter, so it
 * only holds the value it arrived with.
 */
package com.fenrivo.cehomemodel.entity;

import java.io.Serializable;

/**
 * 用户资料页的个人信息（来自 BbsApiGetUserInfo，随 Intent 传递）。gender、marry 为 "0"/"1"。
 */
public class UserInfoEntity implements Serializable {
    private String uid;
    private String euid;
    private String userName;
    private String avatar;
    /**
     * Text, not a number or boolean, so callers compare it as a string.
     */
    private String gender;
    private String marry;
    private String birth;
    private String bio;
    /**
     * Kept apart from province, city and area, so setting one of them does not update the others.
     */
    private String address;
    private String province;
    private String city;
    private String area;
    private String mobile;
    private String bindWx;
    /**
     * Text; parsing it as a number throws NumberFormatException if it is empty or not numeric.
     */
    private String lv;
    private String honor;
    /**
     * Text, so no arithmetic or rounding is done here.
     */
    private String money;
    private String identity;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * No matching setter exists, so code that copies a profile field by field through setters
     * leaves euid behind.
     */
    public String getEuid() {
        return euid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMarry() {
        return marry;
    }

    public void setMarry(String marry) {
        this.marry = marry;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBindWx() {
        return bindWx;
    }

    public void setBindWx(String bindWx) {
        this.bindWx = bindWx;
    }

    public String getLv() {
        return lv;
    }

    public void setLv(String lv) {
        this.lv = lv;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}

// Part of the activity-box SDK stand-in (see HzSDK): the user and event an activity is asked for, and how
// its floating icon and pages would look.
package com.pelnovik.hezisdk.bean;

import com.pelnovik.hezisdk.listener.HzSDKListener;

import java.util.HashMap;

/**
 * Holds values as given, with no checks or defaults beyond Java's: each setter stores its
 * argument, null included, and each getter returns the stored reference.
 */
public class HzSDKBean {
    /**
     * The event name is a free String; nothing in this class ties it to the HzSDKEventType values,
     * so any text is accepted.
     */
    private String event;
    private String userName;
    private String mobile;
    private String positionKey;
    private String province;
    private String city;
    private String sex;
    private String price;
    private String invitation;
    /**
     * getReserveParams hands out this same HashMap object rather than a copy, so changes made
     * through it are seen by every later reader of this bean.
     */
    private HashMap<String, String> reserveParams;
    /**
     * The listener is only stored; nothing in this class calls it.
     */
    private HzSDKListener hzSDKListener;
    /**
     * The three icon flags start false and stay so until their setters are called.
     */
    private boolean iconAutoPullOver;
    private boolean iconAutoHidden;
    private boolean iconAutoTransparent;
    /**
     * These three ints start at 0 until set; the class keeps them as plain ints and does no range
     * or resource check.
     */
    private int hzBarTitleColor;
    private int hzRightIcon;
    private int hzBackIcon;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPositionKey() {
        return positionKey;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPrice() {
        return price;
    }

    public void setInvitation(String invitation) {
        this.invitation = invitation;
    }

    public HashMap<String, String> getReserveParams() {
        return reserveParams;
    }

    public void setHzSDKListener(HzSDKListener hzSDKListener) {
        this.hzSDKListener = hzSDKListener;
    }

    public void setIconAutoPullOver(boolean iconAutoPullOver) {
        this.iconAutoPullOver = iconAutoPullOver;
    }

    public void setIconAutoHidden(boolean iconAutoHidden) {
        this.iconAutoHidden = iconAutoHidden;
    }

    public void setIconAutoTransparent(boolean iconAutoTransparent) {
        this.iconAutoTransparent = iconAutoTransparent;
    }

    public void setHzBarTitleColor(int hzBarTitleColor) {
        this.hzBarTitleColor = hzBarTitleColor;
    }

    public void setHzRightIcon(int hzRightIcon) {
        this.hzRightIcon = hzRightIcon;
    }

    public void setHzBackIcon(int hzBackIcon) {
        this.hzBackIcon = hzBackIcon;
    }
}

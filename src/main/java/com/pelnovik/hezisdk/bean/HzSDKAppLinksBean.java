// Part of the activity-box SDK stand-in (see HzSDK): what a resolved deep link carries.
package com.pelnovik.hezisdk.bean;

public class HzSDKAppLinksBean {
    private String token;
    private String uid;
    private String custome;
    private String invitation;

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public String getCustome() {
        return custome;
    }

    public String getInvitation() {
        return invitation;
    }
}

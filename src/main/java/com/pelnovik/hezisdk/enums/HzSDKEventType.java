// Part of the activity-box SDK stand-in (see HzSDK): the SDK's own event names.
package com.pelnovik.hezisdk.enums;

public enum HzSDKEventType {
    LOGIN("login"), REGISTER("register"), PAY("pay");

    private final String type;

    HzSDKEventType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}

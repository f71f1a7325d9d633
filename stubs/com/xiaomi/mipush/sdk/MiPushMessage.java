// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk, not served): a push message.
package com.xiaomi.mipush.sdk;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * No setters: getters give null, 0, false or an empty map; Xiaomi's class fills these.
 */
public class MiPushMessage {
    private String content;
    private int notifyId;
    private int notifyType;
    private int passThrough;
    private boolean notified;
    private final Map<String, String> extra = new HashMap<>();

    public String getContent() {
        return content;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public int getPassThrough() {
        return passThrough;
    }

    public boolean isNotified() {
        return notified;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    public Bundle toBundle() {
        Bundle b = new Bundle();
        b.putString("content", content);
        b.putInt("notifyId", notifyId);
        return b;
    }
}

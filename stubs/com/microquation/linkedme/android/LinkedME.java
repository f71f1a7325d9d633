// Stand-in for LinkedME deep links (com.microquation.linkedme, not served): plain stand-in, settings
// only kept; no link service is reached.
package com.microquation.linkedme.android;

import android.content.Context;

public class LinkedME {
    private static LinkedME instance;
    private boolean immediate;
    private boolean privacyStatus;
    private String handleActivity;

    public static synchronized LinkedME getInstance(Context context) {
        if (instance == null) {
            instance = new LinkedME();
        }
        return instance;
    }

    public static synchronized LinkedME getInstance() {
        return getInstance(null);
    }

    public LinkedME setImmediate(boolean immediate) {
        this.immediate = immediate;
        return this;
    }

    public void setPrivacyStatus(boolean agreed) {
        privacyStatus = agreed;
    }

    public void setHandleActivity(String activityClassName) {
        handleActivity = activityClassName;
    }
}

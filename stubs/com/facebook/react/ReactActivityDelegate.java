// Stand-in for the React Native host (com.facebook.react; the engine cannot run here and the app holds no JS bundle): plain stand-in; reads the launch options the JS app would get.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public class ReactActivityDelegate {
    private final Activity activity;
    private final String mainComponentName;

    public ReactActivityDelegate(Activity activity, String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    protected Bundle getLaunchOptions() {
        return null;
    }

    protected void onCreate(Bundle savedInstanceState) {
        getLaunchOptions();
    }

    public String getMainComponentName() {
        return mainComponentName;
    }
}

// Stand-in for the React Native host (com.facebook.react; the engine cannot run here and the app holds no JS bundle): plain stand-in; reads the launch options the JS app would get.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public class ReactActivityDelegate {
    public ReactActivityDelegate(Activity activity, String mainComponentName) {
    }

    protected Bundle getLaunchOptions() {
        return null;
    }

    protected void onCreate(Bundle savedInstanceState) {
        getLaunchOptions();
    }
}

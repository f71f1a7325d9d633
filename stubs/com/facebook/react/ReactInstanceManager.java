// Stand-in for the React Native host (com.facebook.react; the engine cannot run here and the app holds no JS bundle): the host's instance manager; its current context is the host screen's (JS modules asked for are no-op proxies).
package com.facebook.react;

import android.app.Activity;

import com.facebook.react.bridge.ReactContext;

public class ReactInstanceManager {
    private final ReactContext currentReactContext;

    ReactInstanceManager(Activity activity) {
        currentReactContext = new ReactContext(activity);
    }

    public ReactContext getCurrentReactContext() {
        return currentReactContext;
    }
}

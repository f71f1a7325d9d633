/*
 * Holds the page name and the Intent in final fields that only the constructor sets.
 */
package com.fenrivo.zalnevo.searchlist.utils;

import android.content.Intent;

/**
 * 经总线 "IntentStartActivity" 请宿主打开的页面：页面名和带参数的Intent。
 */
public class IntentStartActivityData {

    private final String mActivityName;
    private final Intent mIntent;

    public IntentStartActivityData(String activityName, Intent intent) {
        mActivityName = activityName;
        mIntent = intent;
    }
}

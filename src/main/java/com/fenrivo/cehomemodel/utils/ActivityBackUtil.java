/*
 * Finishes an activity, first starting the home activity when it is its task's root; null is
 * ignored.
 */
package com.fenrivo.cehomemodel.utils;

import android.app.Activity;

/**
 * 返回：页面是任务栈里唯一的页面时（从推送、外链进入）先回首页，再关闭自己。
 */
public class ActivityBackUtil {

    public static void back(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activity.isTaskRoot()) {
            activity.startActivity(ActivityRouteUtils.startHomeactivity());
        }
        activity.finish();
    }
}

/*
 * Holds weak references to added activities in one static list and prunes the ones already
 * collected on each add.
 */
package com.fenrivo.quavelia.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开过的页面（弱引用，页面关闭后自然消失）。
 */
public class ActivityHelper {
    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        // Walking backwards lets remove(i) run without skipping the entry that moves into index i.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).get() == null) {
                activities.remove(i);
            }
        }
        activities.add(new WeakReference<>(activity));
    }
}

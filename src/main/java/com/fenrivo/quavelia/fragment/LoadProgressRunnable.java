/*
 * Loads saved progress records off the UI thread. On the UI thread it shows the first record, or
 * null when none is saved, and always requests the latest progress from the server afterwards.
 */
package com.fenrivo.quavelia.fragment;

import androidx.fragment.app.FragmentActivity;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.teibaobeibbs.dao.ProgressEntity;

import java.util.List;

/**
 * 先显示本地存的申请进度，再向服务器要最新的。
 */
class LoadProgressRunnable implements Runnable {
    private final ApplyProgressFragment fragment;

    LoadProgressRunnable(ApplyProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        final List<ProgressEntity> progresses = MainApp.getDaoSession().getProgressEntityDao().loadAll();
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the first stored record is shown, and an empty table passes null.
                fragment.showProgress(progresses.isEmpty() ? null : progresses.get(0));
                fragment.requestProgress();
            }
        });
    }
}

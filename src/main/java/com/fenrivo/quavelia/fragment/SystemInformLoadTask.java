/*
 * Runnable that reads every stored system notice from the local database and hands them to
 * addItems on the UI thread. It then switches the refresh indicator on, and returns early if the
 * fragment has detached.
 */
package com.fenrivo.quavelia.fragment;

import androidx.fragment.app.FragmentActivity;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.teibaobeibbs.dao.SystemInformEntity;

import java.util.List;

/**
 * 先显示本地存的系统消息，再转起刷新，向服务器要第一页。
 */
class SystemInformLoadTask implements Runnable {
    private final MessageSystemInformFrament fragment;

    SystemInformLoadTask(MessageSystemInformFrament fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The database read happens on whatever thread runs this, before any UI work is queued.
        final List<SystemInformEntity> stored = MainApp.getDaoSession().getSystemInformEntityDao().loadAll();
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragment.addItems(stored);
            }
        });
        // This is called after the stored list has been posted, so cached notices are queued for
        // display ahead of the refresh.
        fragment.setRefreshing(true);
    }
}

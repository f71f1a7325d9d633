/*
 * Reads the cached forums, then on the UI thread either shows them or, when the cache is empty,
 * asks the server.
 */
package com.fenrivo.quavelia.fragment;

import androidx.fragment.app.FragmentActivity;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.teibaobeibbs.dao.ForumEntity;

import java.util.List;

/**
 * 先显示本地存的版块；没有存的，向服务器要。
 */
class ForumLoadTask implements Runnable {
    private final ForumListFragment fragment;

    ForumLoadTask(ForumListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The query runs before the activity check.
        final List<ForumEntity> forums = MainApp.getDaoSession().getForumEntityDao().loadAll();
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty cache is the only case that sends a request here. A filled cache is
                // shown without asking the server for updates.
                if (forums.isEmpty()) {
                    fragment.requestForums();
                } else {
                    fragment.showForums(forums);
                }
            }
        });
    }
}

/*
 * Runnable that reads every stored reply from the local database and hands them to addReplies on
 * the UI thread. It then switches the refresh indicator on, and stops early if the fragment has
 * detached.
 */
package com.fenrivo.quavelia.fragment;

import androidx.fragment.app.FragmentActivity;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.teibaobeibbs.dao.ReplyMeEntity;

import java.util.List;

/**
 * 先显示本地存的回复，再转起刷新，向服务器要第一页。
 */
class ReplyMineLoadTask implements Runnable {
    private final MessageReplyMineFrament fragment;

    ReplyMineLoadTask(MessageReplyMineFrament fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The database read happens on whatever thread runs this, before any UI work is queued.
        final List<ReplyMeEntity> stored = MainApp.getDaoSession().getReplyMeEntityDao().loadAll();
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragment.addReplies(stored);
            }
        });
        // This is called after the stored list has been posted, so cached replies are queued for
        // display ahead of the refresh.
        fragment.setRefreshing(true);
    }
}

/*
 * Reads every saved letter off the UI thread and posts them to the UI thread for display, then
 * switches the fragment into its refreshing state.
 */
package com.fenrivo.quavelia.fragment;

import androidx.fragment.app.FragmentActivity;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.teibaobeibbs.dao.MyLetterEntity;

import java.util.List;

/**
 * 先显示本地存的私信，再转起刷新，向服务器要第一页。
 */
class LetterLoader implements Runnable {
    private final MessageMyLetterFrament fragment;

    LetterLoader(MessageMyLetterFrament fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        final List<MyLetterEntity> stored = MainApp.getDaoSession().getMyLetterEntityDao().loadAll();
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment has nowhere to show letters, so neither the display nor the refresh
        // happens.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragment.showLetters(stored);
            }
        });
        fragment.setRefreshing(true);
    }
}

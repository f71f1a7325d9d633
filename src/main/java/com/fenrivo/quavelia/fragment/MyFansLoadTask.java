/*
 * Reads saved fans off the UI thread. On the UI thread it fetches from the server when the cache
 * is empty or the fragment's refreshFans flag is set. Otherwise it shows the cache without any
 * request.
 */
package com.fenrivo.quavelia.fragment;

import androidx.fragment.app.FragmentActivity;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.teibaobeibbs.dao.MyFansEntity;

import java.util.List;

/**
 * 先显示本地存的粉丝；没有存的，或别处要求刷新时，向服务器要。
 */
class MyFansLoadTask implements Runnable {
    private final MyFansFragment fragment;

    MyFansLoadTask(MyFansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        final List<MyFansEntity> fans = MainApp.getDaoSession().getMyFansEntityDao().loadAll();
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cached fans are not shown while a fetch is pending; MyFansLoadCallback shows the
                // fetched list instead.
                if (fans.isEmpty() || fragment.refreshFans) {
                    fragment.fetchFans();
                } else {
                    fragment.showFans(fans);
                }
            }
        });
    }
}

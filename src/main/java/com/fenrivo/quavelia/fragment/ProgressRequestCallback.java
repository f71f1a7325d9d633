/*
 * Handles the application-progress reply, and both outcomes end the pull animation. On success the
 * result, which may be null, is shown and written to the local table on a new thread. On error
 * whatever is already displayed stays.
 */
package com.fenrivo.quavelia.fragment;

import com.android.volley.VolleyError;
import com.fenrivo.cehomesdk.http.ApiCallback;
import com.fenrivo.quavelia.MainApp;
import com.fenrivo.teibaobeibbs.dao.ProgressEntity;

/**
 * 申请进度到达：存下并显示（没有申请时什么都不显示）；失败时留着已显示的。
 */
class ProgressRequestCallback implements ApiCallback<ProgressEntity> {
    private final ApplyProgressFragment fragment;

    ProgressRequestCallback(ApplyProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final ProgressEntity result) {
        fragment.refreshScrollView.onRefreshComplete();
        // Nothing is shown or stored once the fragment has been detached.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.showProgress(result);
        // The table is cleared before inserting, so it holds at most this one record, and a null
        // result leaves it empty; the work runs on a new thread, away from the callback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MainApp.getDaoSession().getProgressEntityDao().deleteAll();
                if (result != null) {
                    MainApp.getDaoSession().getProgressEntityDao().insert(result);
                }
            }
        }).start();
    }

    @Override
    public void onError(VolleyError volleyError) {
        fragment.refreshScrollView.onRefreshComplete();
    }
}

/*
 * On success, replaces every stored fan with the returned list, clears the refresh-request
 * preference and shows the fans. On failure only the refresh animation stops, so the list already
 * shown stays.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.cehomesdk.network.ApiTask;
import com.fenrivo.quavelia.MainApp;
import com.fenrivo.teibaobeibbs.dao.MyFansEntity;

import java.util.List;

/**
 * 粉丝到达：换掉本地存的，显示出来，刷新的要求用掉；失败时留下已显示的。
 */
class MyFansLoadCallback implements ApiTask.Callback {
    private final MyFansFragment fragment;

    MyFansLoadCallback(MyFansFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(ApiTask task) {
        // Stopped before the activity check, so the refresh indicator ends even when the fragment
        // is detached.
        fragment.refreshList.onRefreshComplete();
        if (fragment.getActivity() == null) {
            return;
        }
        List<MyFansEntity> fans = (List<MyFansEntity>) task.getResponse().getData();
        MainApp.getDaoSession().getMyFansEntityDao().deleteAll();
        MainApp.getDaoSession().getMyFansEntityDao().insertInTx(fans);
        // Cleared only after the new list is stored, so a failed request leaves the refresh
        // request set for the next load.
        fragment.prefs.edit().putBoolean(MyFansFragment.REFRESH_FANS_LIST_KEY, false).apply();
        fragment.showFans(fans);
    }

    @Override
    public void onFailed(ApiTask task) {
        fragment.refreshList.onRefreshComplete();
    }
}

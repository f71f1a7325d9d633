/*
 * Handles the server reply for the forum list. It ends the refresh animation, then on success
 * replaces the whole forum cache and shows the new list.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.cehomesdk.net.ApiResult;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.quavelia.MainApp;
import com.fenrivo.teibaobeibbs.dao.ForumEntity;

import java.util.List;

/**
 * 版块到达：换掉本地存的，显示出来；失败时留下已显示的。
 */
class ForumsResponseCallback implements ApiTask.Callback<List<ForumEntity>> {
    private final ForumListFragment fragment;

    ForumsResponseCallback(ForumListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(ApiResult<List<ForumEntity>> result) {
        // This runs before the checks, so the animation stops on failure too.
        fragment.refreshView.onRefreshComplete();
        if (!result.isSuccessful() || fragment.getActivity() == null) {
            return;
        }
        // The delete and the insert are separate calls. A successful empty reply clears the cache
        // and shows an empty list.
        MainApp.getDaoSession().getForumEntityDao().deleteAll();
        MainApp.getDaoSession().getForumEntityDao().insertInTx(result.getResults());
        fragment.showForums(result.getResults());
    }
}

/*
 * Pull-to-refresh on the forum list, which always asks the server and skips the cache.
 */
package com.fenrivo.quavelia.fragment;

import android.widget.ListView;

import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;

/**
 * 下拉：重新向服务器要版块。
 */
class ForumRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    private final ForumListFragment fragment;

    ForumRefreshListener(ForumListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Every pull, in either direction, triggers the same full reload.
        fragment.requestForums();
    }
}

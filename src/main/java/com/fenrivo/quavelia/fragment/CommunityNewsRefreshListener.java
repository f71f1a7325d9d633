/*
 * Pull-to-refresh listener for the community-news list that reruns the same load the screen uses
 * at start.
 */
package com.fenrivo.quavelia.fragment;

import android.widget.ListView;

import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;

/**
 * 下拉重新载入圈子消息。
 */
class CommunityNewsRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    private final MyCommunityNewFragment fragment;

    CommunityNewsRefreshListener(MyCommunityNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // refreshView is ignored, so every pull calls the same loadData with no paging.
        fragment.loadData();
    }
}

/*
 * Chooses which page to request when the posts list is pulled.
 */
package com.fenrivo.quavelia.fragment;

import android.widget.ListView;

import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;

/**
 * 下拉重载第一页，上拉载入下一页。
 */
class CommunityRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    private final UserSendCommunityFragment fragment;

    CommunityRefreshListener(UserSendCommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pulling the header requests page 1. Pulling the footer with pageIndex 2 requests page 3.
        fragment.requestCommunities(refreshView.isHeaderShown() ? 1 : fragment.pageIndex + 1);
    }
}

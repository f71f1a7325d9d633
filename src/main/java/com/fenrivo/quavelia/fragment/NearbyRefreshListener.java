/*
 * Maps pull direction to a page. Pulling down asks for page 1, and pulling up asks for one past
 * the fragment's pageIndex.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.cehomesdk.uicomp.jazzylistview.JazzyListView;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;

/**
 * 下拉：第一页；上拉：下一页。
 */
class NearbyRefreshListener implements PullToRefreshBase.OnRefreshListener2<JazzyListView> {
    private final PeopleNearbyFragment fragment;

    NearbyRefreshListener(PeopleNearbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<JazzyListView> refreshView) {
        fragment.requestNearby(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<JazzyListView> refreshView) {
        // pageIndex changes only when a response succeeds. So after a failed page-3 request, a
        // pageIndex of 2 asks for page 3 again on the next pull up.
        fragment.requestNearby(fragment.pageIndex + 1);
    }
}

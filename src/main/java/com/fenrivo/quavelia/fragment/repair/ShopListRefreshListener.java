package com.fenrivo.quavelia.fragment.repair;

import android.widget.ListView;

import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;

/**
 * Pulled from the top: the first page again; from the bottom: the next page.
 */
class ShopListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    private final RepairShopListBaseFragment<?> fragment;

    ShopListRefreshListener(RepairShopListBaseFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.loadPage(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.loadPage(fragment.pageIndex + 1);
    }
}

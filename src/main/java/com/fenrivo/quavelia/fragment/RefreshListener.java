/*
 * Passes a pull-to-refresh on the sticky-header city list to
 * ChooseProvinceAndCityFragment.fetchAllCities. The pull direction and the refresh view passed in
 * are not looked at, so any pull refetches the whole list.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;

import fenrivo.sdk.uiview.stickyheader.StickyHeaderListView;

/**
 * 下拉：重新要城市列表。
 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener<StickyHeaderListView> {
    private final ChooseProvinceAndCityFragment fragment;

    RefreshListener(ChooseProvinceAndCityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<StickyHeaderListView> refreshView) {
        fragment.fetchAllCities();
    }
}

/*
 * Receives one page of repair shops and applies it to RepairShopListFragment only if the province,
 * city and keyword captured when the request was made still match the fragment's current filter.
 * On success the refresh indicator stops and the page number becomes pageIndex. The records then
 * go to onDataLoaded, and page 1 is also cached. An error only stops the indicator, and shows the
 * empty view when nothing is listed.
 */
package com.fenrivo.quavelia.fragment.repair;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.fenrivo.cehomesdk.http.ApiCallback;
import com.fenrivo.teibaobeibbs.dao.RepairShopRecordEntity;

import java.util.List;

/**
 * A page of shops arrived. It is shown only while the filters are still those it was asked with
 * (a later choice has its own load); the first page is kept for the next visit.
 */
class ShopListCallback implements ApiCallback<List<RepairShopRecordEntity>> {
    private final RepairShopListFragment fragment;
    /**
     * The page number that was requested. It becomes the fragment's pageIndex only when the result
     * is applied.
     */
    private final int mode;
    private final int provinceId;
    private final int cityId;
    private final String keyword;

    ShopListCallback(RepairShopListFragment fragment, int mode, int provinceId, int cityId, String keyword) {
        this.fragment = fragment;
        this.mode = mode;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(List<RepairShopRecordEntity> result) {
        // The indicator stops first, even when the result is then dropped or the fragment is
        // detached.
        fragment.pullRefreshList.onRefreshComplete();
        if (fragment.getActivity() == null) {
            return;
        }
        // A missing adapter counts as province 0 and city 0. If a request is made for province 3
        // and the user picks local (0) before it answers, the comparison below fails and that page
        // is discarded.
        int currentProvince = fragment.provinceAdapter == null ? 0 : fragment.provinceAdapter.getProvinceId();
        int currentCity = fragment.provinceAdapter == null ? 0 : fragment.provinceAdapter.getCityId();
        if (currentProvince != provinceId || currentCity != cityId || !TextUtils.equals(keyword, fragment.keyword)) {
            return;
        }
        fragment.pageIndex = mode;
        fragment.onDataLoaded(result);
        // Only the first page is cached, so the cache holds the start of the list for the filter
        // that produced it.
        if (mode == 1) {
            fragment.cacheShops(result);
        }
    }

    @Override
    public void onError(VolleyError volleyError) {
        fragment.pullRefreshList.onRefreshComplete();
        // On error an existing list stays on screen. The empty view is added only when no rows are
        // shown.
        if (fragment.getActivity() != null && fragment.dataList.isEmpty()) {
            fragment.ensureEmptyView();
        }
    }
}

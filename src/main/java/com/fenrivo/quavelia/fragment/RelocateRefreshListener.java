/*
 * Turns any pull on the ShowLocationFragment list, whatever its direction, into a call that opens
 * the location picker. The refresh view argument is ignored.
 */
package com.fenrivo.quavelia.fragment;

import android.widget.ListView;

import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;

/**
 * 下拉或上拉：重新定位。
 */
class RelocateRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    private final ShowLocationFragment fragment;

    RelocateRefreshListener(ShowLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.openLocationPicker();
    }
}

/*
 * A single refresh callback serves the scroll view, so a pull in either direction re-requests the
 * application progress.
 */
package com.fenrivo.quavelia.fragment;

import android.widget.ScrollView;

import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;

/**
 * 下拉或上拉：重新要申请进度。
 */
class ProgressRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    private final ApplyProgressFragment fragment;

    ProgressRefreshListener(ApplyProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // ProgressRequestCallback ends the pull animation on both success and error.
        fragment.requestProgress();
    }
}

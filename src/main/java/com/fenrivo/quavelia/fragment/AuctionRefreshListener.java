/*
 * Pull-to-refresh listener for the auction ListView that only asks AuctionFragment to request the
 * list again; whatever handles the reply must end the refresh indicator.
 */
package com.fenrivo.quavelia.fragment;

import android.widget.ListView;

import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;

/**
 * 下拉：重新要拍卖列表。
 */
class AuctionRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    private final AuctionFragment fragment;

    AuctionRefreshListener(AuctionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.requestAuctions();
    }
}

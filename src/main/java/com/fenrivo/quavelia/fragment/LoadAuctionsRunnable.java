/*
 * Loads every saved auction off the UI thread. On the UI thread it shows them when the list is
 * non-empty, then always requests auctions from the server, so cached data comes first.
 */
package com.fenrivo.quavelia.fragment;

import androidx.fragment.app.FragmentActivity;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.teibaobeibbs.dao.GetAuctionActivityEntity;

import java.util.List;

/**
 * 先显示本地存的拍卖，再向服务器要最新的。
 */
class LoadAuctionsRunnable implements Runnable {
    private final AuctionFragment fragment;

    LoadAuctionsRunnable(AuctionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        final List<GetAuctionActivityEntity> auctions = MainApp.getDaoSession().getGetAuctionActivityEntityDao().loadAll();
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty cache skips showAuctions, but the request below still runs.
                if (!auctions.isEmpty()) {
                    fragment.showAuctions(auctions);
                }
                fragment.requestAuctions();
            }
        });
    }
}

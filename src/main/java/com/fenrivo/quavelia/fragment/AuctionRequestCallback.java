/*
 * Handles the auction-list reply for AuctionFragment: both outcomes end the refresh; on success an
 * attached fragment shows the list and the stored auctions are replaced with it on a background
 * thread, while an error keeps what is shown.
 */
package com.fenrivo.quavelia.fragment;

import com.android.volley.VolleyError;
import com.fenrivo.cehomesdk.http.ApiCallback;
import com.fenrivo.quavelia.MainApp;
import com.fenrivo.teibaobeibbs.dao.GetAuctionActivityEntity;

import java.util.List;

/**
 * 拍卖列表到达：存下并显示；失败时留着已显示的。
 */
class AuctionRequestCallback implements ApiCallback<List<GetAuctionActivityEntity>> {
    private final AuctionFragment fragment;

    AuctionRequestCallback(AuctionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final List<GetAuctionActivityEntity> result) {
        // Ended before the attachment check, so the indicator stops even when the result is
        // dropped.
        fragment.refreshList.onRefreshComplete();
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.showAuctions(result);
        // There is no empty check here as in the city list: an empty result still runs deleteAll,
        // so the stored auctions become empty as well.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MainApp.getDaoSession().getGetAuctionActivityEntityDao().deleteAll();
                MainApp.getDaoSession().getGetAuctionActivityEntityDao().insertInTx(result);
            }
        }).start();
    }

    @Override
    public void onError(VolleyError volleyError) {
        fragment.refreshList.onRefreshComplete();
    }
}

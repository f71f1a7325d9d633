package com.fenrivo.quavelia.fragment.repair;

import androidx.fragment.app.FragmentActivity;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.teibaobeibbs.dao.RepairShopRecordEntity;

import java.util.List;

/**
 * The filters are ready: the shops kept from the last load show while they are fresh, then the
 * user is located and the list loaded.
 */
class CachedShopsLoadTask implements Runnable {
    private final RepairShopListFragment fragment;

    CachedShopsLoadTask(RepairShopListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        final List<RepairShopRecordEntity> cached = MainApp.getDaoSession().getRepairShopRecordEntityDao().loadAll();
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!cached.isEmpty() && !fragment.isStale(cached.get(0))) {
                    fragment.onDataLoaded(cached);
                }
                fragment.startLocating();
            }
        });
    }
}

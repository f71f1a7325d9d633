package com.fenrivo.quavelia.fragment.repair;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.teibaobeibbs.dao.RepairShopRecordEntity;

import java.util.List;

/**
 * Keeps the first page of shops for the next visit, in place of the last one kept.
 */
class CacheShopsTask implements Runnable {
    private final RepairShopListFragment fragment;
    private final List<RepairShopRecordEntity> dataList;

    CacheShopsTask(RepairShopListFragment fragment, List<RepairShopRecordEntity> dataList) {
        this.fragment = fragment;
        this.dataList = dataList;
    }

    @Override
    public void run() {
        MainApp.getDaoSession().getRepairShopRecordEntityDao().deleteAll();
        MainApp.getDaoSession().getRepairShopRecordEntityDao().insertInTx(dataList);
    }
}

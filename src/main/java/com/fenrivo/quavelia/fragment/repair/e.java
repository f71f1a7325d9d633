package com.fenrivo.quavelia.fragment.repair;

/**
 * The delayed first load: pulls the list as if from the top.
 */
class e implements Runnable {
    private final RepairShopListBaseFragment<?> fragment;

    e(RepairShopListBaseFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.pullRefreshList.setRefreshing();
    }
}

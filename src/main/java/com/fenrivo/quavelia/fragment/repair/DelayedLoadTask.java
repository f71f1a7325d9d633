package com.fenrivo.quavelia.fragment.repair;

/**
 * The delayed first load: pulls the list as if from the top.
 */
class DelayedLoadTask implements Runnable {
    private final RepairShopListBaseFragment<?> fragment;

    DelayedLoadTask(RepairShopListBaseFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.pullRefreshList.setRefreshing();
    }
}

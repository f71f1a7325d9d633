package com.fenrivo.quavelia.fragment.repair;

/**
 * A while after the position is shown, the footer that shows it slides away.
 */
class HideFooterTask implements Runnable {
    private final RepairShopListBaseFragment<?> fragment;

    HideFooterTask(RepairShopListBaseFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.hideFooter();
    }
}

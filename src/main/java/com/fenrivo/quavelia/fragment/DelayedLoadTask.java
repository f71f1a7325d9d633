/*
 * A Runnable posted to run later that shows the refresh indicator and opens the location picker.
 */
package com.fenrivo.quavelia.fragment;

/**
 * 页面打开片刻后开始定位。
 */
class DelayedLoadTask implements Runnable {
    private final ShowLocationFragment fragment;

    DelayedLoadTask(ShowLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null) {
            // The indicator is set first, so it is already showing while the picker opens.
            fragment.pullRefreshList.setRefreshing();
            fragment.openLocationPicker();
        }
    }
}

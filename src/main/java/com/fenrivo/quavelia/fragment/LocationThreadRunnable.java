/*
 * Posts to the UI thread a call that puts the fragment's pull-to-refresh list into its refreshing
 * state. It does nothing when the fragment has no activity.
 */
package com.fenrivo.quavelia.fragment;

import androidx.fragment.app.FragmentActivity;

/**
 * 定位之后：列表从第一页刷新。
 */
class LocationThreadRunnable implements Runnable {
    private final PeopleNearbyFragment fragment;

    LocationThreadRunnable(PeopleNearbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posting keeps this view change on the UI thread, whichever thread runs the outer
                // run.
                fragment.pullRefreshList.setRefreshing();
            }
        });
    }
}

/*
 * Receives a location result. Coordinates go to the fragment's static helper, and a failure ends
 * the pull-to-refresh animation and shows a "location failed" toast.
 */
package com.fenrivo.quavelia.fragment;

import android.widget.Toast;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.utils.LastKnownLocationFinder;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;

/**
 * 定位结果：找附近的地点；定位不到时收起下拉并提示。
 */
class LocationPickCallback implements LastKnownLocationFinder.Callback {
    private final ShowLocationFragment fragment;

    LocationPickCallback(ShowLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocated(double latitude, double longitude) {
        ShowLocationFragment.access$1000(fragment, latitude, longitude);
    }

    @Override
    public void onFailed() {
        // Runs before the activity check, so the list's refresh indicator stops even when the
        // fragment is detached.
        fragment.pullRefreshList.onRefreshComplete();
        if (fragment.getActivity() != null) {
            MyToast.makeText(fragment.getActivity(), R.string.location_fail, Toast.LENGTH_SHORT).show();
        }
    }
}

package com.fenrivo.quavelia.fragment.repair;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.utils.LastKnownLocationFinder;

/**
 * Located: the position is kept (the "local" region lists the shops near it) and shown; then the
 * list is loaded. Without a position the list is loaded all the same.
 */
class LocationCallback implements LastKnownLocationFinder.Callback {
    private final RepairShopListBaseFragment<?> fragment;

    LocationCallback(RepairShopListBaseFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocated(double latitude, double longitude) {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.shopLongitude = String.valueOf(longitude);
        fragment.shopLatitude = String.valueOf(latitude);
        fragment.preferences.edit().putString(RepairShopListBaseFragment.LONGITUDE_KEY, fragment.shopLongitude)
                .putString(RepairShopListBaseFragment.LATITUDE_KEY, fragment.shopLatitude).apply();
        fragment.hideProgress();
        fragment.showLocation(fragment.getString(R.string.repair_location_format, latitude, longitude));
        fragment.pullRefreshList.setRefreshing();
    }

    @Override
    public void onFailed() {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.hideProgress();
        fragment.locationText.setText(R.string.nearby_location_fali);
        fragment.pullRefreshList.setRefreshing();
    }
}

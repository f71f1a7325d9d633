/*
 * Stores a successful fix's latitude and longitude in the fragment's fields. A failed lookup is
 * ignored, so those fields keep whatever values they held before.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.quavelia.utils.LastKnownLocationFinder;

/**
 * 定到位置：记下经纬度，附近的人按它来找；定不到时列表请求会提示定位失败。
 */
class LocationResultCallback implements LastKnownLocationFinder.Callback {
    private final PeopleNearbyFragment fragment;

    LocationResultCallback(PeopleNearbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocated(double latitude, double longitude) {
        fragment.latitude = latitude;
        fragment.longitude = longitude;
    }

    @Override
    public void onFailed() {
    }
}

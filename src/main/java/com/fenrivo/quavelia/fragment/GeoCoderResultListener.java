/*
 * A reverse-geocoding listener that keeps a reference to the location fragment it was built for.
 */
package com.fenrivo.quavelia.fragment;

import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;

/**
 * 逆地理编码的结果（附近地点）交给这个页面；地图服务的替身不回答，列表保持空。
 */
class GeoCoderResultListener implements OnGetGeoCoderResultListener {
    private final ShowLocationFragment fragment;

    GeoCoderResultListener(ShowLocationFragment fragment) {
        this.fragment = fragment;
    }
}

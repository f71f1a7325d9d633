// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): a position.
package com.baidu.mapapi.model;

public class LatLng {
    public LatLng(double latitude, double longitude) {
    }
}

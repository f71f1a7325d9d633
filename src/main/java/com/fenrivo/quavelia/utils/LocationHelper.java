/*
 * Starts a last-known-location lookup and computes distances between two points given in degrees.
 */
package com.fenrivo.quavelia.utils;

import android.content.Context;

/**
 * 定位（手机最近一次定到的位置，交给 callback）和两点间的距离。
 */
public class LocationHelper {

    public LocationHelper(Context context, LastKnownLocationFinder.Callback callback) {
        // The callback runs inside this call, before the constructor returns.
        new LastKnownLocationFinder(context, callback);
    }

    /**
     * Great-circle distance in kilometres between two points given in degrees.
     */
    public double getDistance(double latitude1, double longitude1, double latitude2, double longitude2) {
        double lat1 = Math.toRadians(latitude1);
        double lat2 = Math.toRadians(latitude2);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(longitude2 - longitude1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // Haversine formula with an earth radius of 6371 km; two points one degree of latitude
        // apart on the same meridian come out at about 111.2 km.
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}

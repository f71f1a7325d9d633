/*
 * Reports the device's newest last-known position among the enabled providers, or a failure. All
 * the work happens in the constructor, which calls the callback exactly once before it returns.
 */
package com.fenrivo.quavelia.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * 取手机最近一次定到的位置（网络或 GPS），交给 Callback；没有位置或没有定位权限时报失败。
 */
public class LastKnownLocationFinder {

    public interface Callback {
        void onLocated(double latitude, double longitude);

        void onFailed();
    }

    public LastKnownLocationFinder(Context context, Callback callback) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                // Keeps the fix with the largest time; a provider with no fix is skipped.
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        } catch (SecurityException e) {
            // Without location permission, no fix found so far is used.
            location = null;
        }
        // No enabled provider, or no provider with a fix, also ends here as a failure.
        if (location == null) {
            callback.onFailed();
        } else {
            callback.onLocated(location.getLatitude(), location.getLongitude());
        }
    }
}

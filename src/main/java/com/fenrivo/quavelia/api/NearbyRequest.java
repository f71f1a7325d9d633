/*
 * Fetches one page of users near a coordinate, optionally limited to a city, and maps each item to
 * a NearbyEntity. No user id is passed to the base.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.teibaobeibbs.dao.NearbyEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 附近的人的一页：离 (longitude, latitude) 近的用户，city 为空时不限地区。data 为用户
 * （uid、username、avatar、location、distance）。
 */
public class NearbyRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appPersonalCenter/nearby";
    private final double mLongitude;
    private final double mLatitude;
    private final int mPage;
    private final String mCity;

    public NearbyRequest(double longitude, double latitude, int page, String city) {
        super(RELATIVE_URL);
        mLongitude = longitude;
        mLatitude = latitude;
        mPage = page;
        mCity = city;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        // Coordinates are sent as decimal strings through String.valueOf, so 116.4 becomes
        // "116.4".
        params.put("longitude", String.valueOf(mLongitude));
        params.put("latitude", String.valueOf(mLatitude));
        params.put("page", mPage);
        // A null city is sent as an empty string, so the parameter is always present.
        params.put("city", mCity == null ? "" : mCity);
        return params;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        // The time is read once, so every row of one answer shares the same creation time instead
        // of a per-item timestamp.
        long now = System.currentTimeMillis();
        // Only uid is mandatory. distance is kept as the server's string and is not parsed into a
        // number.
        return list(json, user -> new NearbyEntity(null, user.getLong("uid"), user.optString("username"), user.optString("avatar"),
                user.optString("location"), user.optString("distance"), now));
    }
}

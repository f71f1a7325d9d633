/*
 * Keeps the last known longitude and latitude as process-wide static strings, both empty until
 * set, and reports the user's location to the server through postUserInfo; only a successful
 * upload stores the current time under LOCATION_TIME_KEY in BbsGlobal.
 */
package com.fenrivo.cehomemodel.utils;

import android.text.TextUtils;

import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.utils.InfoApiSaveUserLocate;

public class LocationUtlis {

    public static String LOCATION_TIME_KEY = "LocationTimeKey";//上次上传经纬度的时间
    private static String slongitude = "";//经度
    private static String slatitude = "";//纬度

    public static void setLongitude(String longg) {
        LocationUtlis.slongitude = longg;
    }
    public static void setLatitude(String lat) {
        LocationUtlis.slatitude = lat;
    }
    public static String getLongitude() {
        return slongitude;
    }
    public static String getLatitude() {
        return slatitude;
    }

    /**
     * 经纬度的上传
     */
    public static void postUserInfo(String uid) {
        // A blank uid sends no request and leaves the stored time unchanged.
        if(TextUtils.isEmpty(uid)) {
            return;
        }

        FenrivoRequestClient.execute(new InfoApiSaveUserLocate(uid), response -> {
            // Status 0 counts as success; any other status keeps the previous upload time.
            if (response.mStatus == 0) {
                BbsGlobal.getInst().setKeyValue(LOCATION_TIME_KEY, System.currentTimeMillis());
            }
        });
    }

}

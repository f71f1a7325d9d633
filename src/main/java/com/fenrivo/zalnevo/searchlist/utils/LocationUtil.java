/*
 * A process-wide instance, created once by init with the application context, keeps the last
 * located province and city. initAMap registers a listener on a new AmapLocationUtils; the
 * listener fills both fields and reports to an optional callback. isLocated, getLocProvinc and
 * getLocCity read those fields, so they return null or false until a fix succeeds.
 */
package com.fenrivo.zalnevo.searchlist.utils;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.fenrivo.cehomemodel.utils.AmapLocationUtils;
import com.fenrivo.imageupload.PublishListener;
import com.fenrivo.zalnevo.searchlist.entity.MultiArea;
import com.zalnevo.db.entity.Area;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前位置: the province and city of the last AMap fix. Area ids follow the administrative code
 * (province xx0000, city xxxx00).
 */
public class LocationUtil {

    private static LocationUtil sInst;

    private final Context mContext;
    private Area mLocProvince;
    private Area mLocCity;

    private LocationUtil(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Synchronized and guarded so that only the first call creates the instance; contexts passed
     * in later calls are ignored.
     */
    public static synchronized void init(Context context) {
        if (sInst == null) {
            sInst = new LocationUtil(context);
        }
    }

    /**
     * Null until init has run.
     */
    public static LocationUtil getInst() {
        return sInst;
    }

    public boolean isLocated() {
        return mLocProvince != null;
    }

    public Area getLocProvinc() {
        return mLocProvince;
    }

    public Area getLocCity() {
        return mLocCity;
    }

    /**
     * Starts one AMap fix. On success the callback gets (0, 0, MultiArea of the province); on
     * failure (1, 0, null).
     */
    public void initAMap(final PublishListener.GeneralCallback callback) {
        final AmapLocationUtils amap = new AmapLocationUtils(mContext);
        amap.setLocationStatusListener(new AmapLocationUtils.LocationStatusListener() {
            @Override
            public void locationSuccess(AMapLocation aMapLocation) {
                String adCode = aMapLocation.getAdCode();
                // A null adCode, or one shorter than 4 characters, leaves both ids empty while the
                // names are still kept.
                String code = adCode != null && adCode.length() >= 4 ? adCode : null;
                // Codes are cut to their prefix and zero-filled; for example, adCode "330106"
                // gives province "330000" and city "330100", and the city records the province id.
                mLocProvince = new Area(code == null ? "" : code.substring(0, 2) + "0000", "", aMapLocation.getProvince(), "", 0, "");
                mLocCity = new Area(code == null ? "" : code.substring(0, 4) + "00", mLocProvince.getId(), aMapLocation.getCity(), "", 0, "");
                // Both fields are updated before the callback check, so a fix is kept even when
                // there is no callback.
                if (callback == null) {
                    return;
                }
                // A fix without a province name is reported as a failure, though the fields still
                // hold it and isLocated returns true.
                if (TextUtils.isEmpty(mLocProvince.getName())) {
                    callback.onGeneralCallback(1, 0, null);
                    return;
                }
                List<Area> areas = new ArrayList<>();
                areas.add(mLocProvince);
                callback.onGeneralCallback(0, 0, new MultiArea(1, areas));
            }

            @Override
            public void locationFaild() {
                // Stops the locator before reporting the failure; the fields keep any earlier fix.
                amap.stopLocation();
                if (callback != null) {
                    callback.onGeneralCallback(1, 0, null);
                }
            }
        });
    }
}

/*
 * Wraps the AMap location client: constructing the object builds a client for one high-accuracy
 * fix with address data and starts it at once, and each result arrives in onLocationChanged, which
 * reports success or failure to one optional listener. getInstance keeps one shared object until
 * stopLocation stops and destroys the client and clears it, after which getInstance builds a fresh
 * client. The SP_KEY constants name preference entries; ActivityRouteUtils reads the latitude and
 * longitude ones.
 */
package com.fenrivo.cehomemodel.utils;

import android.content.Context;

import fenrivo.sdk.loghandler.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class AmapLocationUtils implements AMapLocationListener {
    public Context mContext = null;
    /**
     * Shared instance built with the first context passed to getInstance; later contexts are
     * ignored until stopLocation resets it.
     */
    private static AmapLocationUtils mInstance = null;
    private AMapLocationClient mAMapLocationClient = null;

    public static final String SP_KEY_LAT = "latitude";
    public static final String SP_KEY_LON = "longitude";
    public static final String SP_KEY_PROVINCE_LAST = "province";
    public static final String SP_KEY_CITY_LAST = "city";
    public static final String SP_KEY_COUNTY_LAST = "county";
    public static final String SP_KEY_AD_CODE = "adCode";

    /**
     * Only one listener is kept; a later set replaces it, and results arriving while it is null
     * are dropped.
     */
    private LocationStatusListener mLocationStatusListener;

    public void setLocationStatusListener(LocationStatusListener listener) {
        mLocationStatusListener = listener;
    }

    public interface LocationStatusListener {
        void locationSuccess(AMapLocation aMapLocation);

        void locationFaild();
    }

    public AmapLocationUtils(Context context) {
        mContext = context;
        initLocation();
    }

    public static AmapLocationUtils getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AmapLocationUtils(context);
        }
        return mInstance;
    }

    private void initLocation() {
        //初始化定位
        mAMapLocationClient = new AMapLocationClient(mContext);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mAMapLocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        mLocationOption.setNeedAddress(true);//设置是否返回地址信息
        mLocationOption.setHttpTimeOut(20000);//设置网络请求超时时间
        // Because only one fix is taken per start, startLocation must be called again for a fresh
        // position.
        mLocationOption.setOnceLocation(true);//设置是否只定位一次
        mLocationOption.setOnceLocationLatest(true);//设置是否等待wifi刷新
        mAMapLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mAMapLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 is success; any other code, or a null location, reports failure, and
            // only the coded case is logged.
            if (amapLocation.getErrorCode() == 0) {
                if (mLocationStatusListener != null) {
                    mLocationStatusListener.locationSuccess(amapLocation);
                }
            } else {
                if (mLocationStatusListener != null) {
                    mLocationStatusListener.locationFaild();
                }
                //定位失败
                Log.e("QuaveLia", "Location Error,ErrorCode:" + amapLocation.getErrorCode()
                        + ",ErrorInfo:" + amapLocation.getErrorInfo());
            }
        } else {
            if (mLocationStatusListener != null) {
                mLocationStatusListener.locationFaild();
            }
        }

    }

    public void startLocation() {
        mAMapLocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        if (mAMapLocationClient != null) {
            mAMapLocationClient.stopLocation();
            mAMapLocationClient.unRegisterLocationListener(this);
            mAMapLocationClient.onDestroy();
        }
        // Clearing the shared instance after destroying the client makes the next getInstance
        // construct and start a new one.
        mInstance = null;
    }

}

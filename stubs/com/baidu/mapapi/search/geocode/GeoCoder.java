// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): plain stand-in; no map service, so a lookup never answers.
package com.baidu.mapapi.search.geocode;

public class GeoCoder {
    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        return false;
    }

    public void destroy() {
    }
}

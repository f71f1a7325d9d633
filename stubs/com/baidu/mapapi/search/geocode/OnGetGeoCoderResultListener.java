// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): receives geocoder answers (none come from the stand-in).
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
}

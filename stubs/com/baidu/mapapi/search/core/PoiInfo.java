// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): a place near a position.
package com.baidu.mapapi.search.core;

public class PoiInfo {
    public String name;
}

// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): plain stand-in, initialises nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}

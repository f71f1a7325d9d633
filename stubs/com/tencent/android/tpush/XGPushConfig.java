// Stand-in for Tencent XG push (com.tencent.android.tpush, not served): plain stand-in, settings ignored.
package com.tencent.android.tpush;

import android.content.Context;

/**
 * Every method is empty here, so the settings have no effect.
 */
public class XGPushConfig {
    public static void enableOtherPush(Context context, boolean enable) {
    }

    public static void enableDebug(Context context, boolean debug) {
    }

    public static void setHuaweiDebug(boolean debug) {
    }

    public static void setMiPushAppId(Context context, String appId) {
    }

    public static void setMiPushAppKey(Context context, String appKey) {
    }

    public static void setMzPushAppId(Context context, String appId) {
    }

    public static void setMzPushAppKey(Context context, String appKey) {
    }
}

// Stand-in for Tencent XG push (com.tencent.android.tpush, not served): plain stand-in, no push
// service; calls fail with "not available" and no activity is opened from a push.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;

public class XGPushManager {
    private static final int NOT_AVAILABLE = -1;

    public static void registerPush(Context context, XGIOperateCallback callback) {
        fail(callback);
    }

    public static void bindAccount(Context context, String account, XGIOperateCallback callback) {
        fail(callback);
    }

    public static void delAccount(Context context, String account, XGIOperateCallback callback) {
        fail(callback);
    }

    /** The push click that opened this activity: none here. */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        return null;
    }

    private static void fail(XGIOperateCallback callback) {
        if (callback != null) {
            callback.onFail(null, NOT_AVAILABLE, "push service not available");
        }
    }
}

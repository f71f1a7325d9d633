/*
 * Joins manufacturer and model with a space, then ",Android " and the system release.
 */
package com.fenrivo.cehomesdk.util;

import android.content.Context;
import android.os.Build;

/**
 * 设备说明：机型和系统版本，随请求发给服务端。
 */
public class DeviceUtils {

    public static String getDeviceParam(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + ",Android " + Build.VERSION.RELEASE;
    }
}

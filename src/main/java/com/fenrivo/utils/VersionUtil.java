/*
 * Reads the installed package's version code through the SDK's VersionUtils helper.
 */
package com.fenrivo.utils;

import android.content.Context;

import fenrivo.sdk.utils.VersionUtils;

/**
 * 应用版本号
 */
public class VersionUtil {

    /**
     * 当前安装包的 versionCode, 读取失败时为 0
     */
    public static int getAppVersionCode(Context context) {
        return VersionUtils.getAppVersionCode(context);
    }
}

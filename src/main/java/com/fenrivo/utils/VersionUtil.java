package com.fenrivo.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用版本号
 */
public class VersionUtil {

    /**
     * 当前安装包的 versionCode, 读取失败时为 0
     */
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}

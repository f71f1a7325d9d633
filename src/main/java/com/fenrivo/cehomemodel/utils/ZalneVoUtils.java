/*
 * Launches an installed app in place of one fixed app-store page address; returns true only when
 * the trimmed address matches and the app is installed, false otherwise.
 */
package com.fenrivo.cehomemodel.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import fenrivo.sdk.utils.PhoneInfo;

public class ZalneVoUtils {

    public static boolean openZalneVo(Context context,String url) {
        if (url.trim().equals("http://a.app.qq.com/o/simple.jsp?pkgname=com.fenrivo.zalnevo")) {
            if (PhoneInfo.isAvailable(context, "com.fenrivo.zalnevo")) {
                String pkgName = "com.fenrivo.zalnevo";// 包名
                Intent intent = new Intent();
                PackageManager pManager = context.getPackageManager();
                Intent qqIntent = pManager
                        .getLaunchIntentForPackage(pkgName);
                // NEW_TASK lets a non-Activity context start the app; the other flags bring its
                // existing task forward and clear activities above its launch screen.
                qqIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                context.startActivity(qqIntent);
                return true;
            }
        }
        return false;
    }

}

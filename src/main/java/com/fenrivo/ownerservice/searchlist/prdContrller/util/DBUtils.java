package com.fenrivo.ownerservice.searchlist.prdContrller.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.kymjs.rxvolley.client.HttpCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class DBUtils {

    private static String TAG = "DBUtils";
    private static File tempFile;
    private static File targetFile;
    private static PackageInfo packInfo;
    /**
     * When true, DaoOutSessionUtil logs every getDaoSession call.
     */
    public static boolean DEBUG = false;

    /**
     * 数据库文件: target.db (the data DB DaoOutSessionUtil opens) and temp.bak (a download in
     * progress), both in the app's databases folder.
     */
    public static void init(Context context) {
        try {
            packInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            Log.e(TAG, "package info: " + e.getMessage());
        }
        targetFile = context.getDatabasePath("target.db");
        tempFile = context.getDatabasePath("temp.bak");
    }

    public static String getDataDirs() {
        return packInfo == null ? null : packInfo.applicationInfo.dataDir;
    }

    /**
     * 是否需要从安装包导出数据库: true while there is no data DB yet.
     */
    public static boolean isNeedOutputFile() {
        return targetFile != null && !targetFile.exists();
    }

    /**
     * 删除数据库 (after an app upgrade, so the new one is copied out again).
     */
    public static void deleteFile() {
        if (targetFile != null && targetFile.exists()) {
            targetFile.delete();
        }
    }

    /**
     * Copies the data DB packed as the raw resource "target" to target.db (or to temp.bak when
     * toTemp). Returns false when the app holds no such resource or the copy fails.
     */
    public static boolean copyRawDBToAPK(Context context, boolean toTemp) {
        if (targetFile == null) {
            init(context);
        }
        int rawId = context.getResources().getIdentifier("target", "raw", context.getPackageName());
        if (rawId == 0) {
            return false;
        }
        File dest = toTemp ? tempFile : targetFile;
        dest.getParentFile().mkdirs();
        try (InputStream in = context.getResources().openRawResource(rawId);
             OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "copy db: " + e.getMessage());
            return false;
        }
    }

    /**
     * 从网络下载数据库: into temp.bak first; only a finished download replaces target.db.
     */
    public static void downLoadDBFileFromNetWork(String url) {
        if (tempFile == null || url == null) {
            return;
        }
        tempFile.getParentFile().mkdirs();
        FenrivoRequestClient.download(tempFile.getAbsolutePath(), url, null, new HttpCallback() {
            @Override
            public void onSuccess(String t) {
                DaoOutSessionUtil.disconnectDaoSession();
                if (!tempFile.renameTo(targetFile)) {
                    Log.e(TAG, "db download could not replace " + targetFile);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                tempFile.delete();
            }
        });
    }
}

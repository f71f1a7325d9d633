/*
 * Requests runtime permissions through RxPermissions for a given activity and reacts to the single
 * Boolean result. The location request only shows a toast when denied. The storage request clears
 * the picture library's cache directories when granted and shows a toast when denied. In both
 * methods an error from the request is logged under TAG instead of reaching the user.
 */
package com.fenrivo.utils;

import android.Manifest;
import android.app.Activity;
import android.widget.Toast;

import fenrivo.sdk.loghandler.Log;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

/**
 * 获取权限并删除APP的缓存文件夹
 */

public class RxPermissionUtils {
    private static final String TAG = "QuaveLia";

    /*检查定位权限*/
    public static void RxPermissionRequestLoc(Activity activity) {
        // Copied into a final local so the anonymous callbacks can use the activity.
        final Activity context = activity;
        RxPermissions permissions = new RxPermissions(activity);
        permissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (!granted) {
                            Toast.makeText(context, "定位权限被拒绝", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG, "check location permission error:" + throwable.getMessage());
                    }
                });
    }

    /*检查存取存储卡权限，删除图片的缓存文件夹*/
    public static void RxPermissionRequest(Activity activity) {
        final Activity context = activity;
        RxPermissions permissions = new RxPermissions(activity);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            // Deletion runs only after the storage permission is granted, so a
                            // denial leaves the cache in place.
                            PictureFileUtils.deleteAllCacheDirFile(context);
                        } else {
                            Toast.makeText(context, "读取内存卡权限被拒绝", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG, "check video permission error:" + throwable.getMessage());
                    }
                });
    }
}

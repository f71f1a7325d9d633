/*
 * Wraps RxPermissions requests for location and storage so callers hear back through a
 * GeneralCallback. The first argument is the code, 0 for granted, and the other two are 0 and
 * null. Location reports both outcomes, while storage stays silent on refusal.
 */
package com.fenrivo.zalnevo.thirdpartyutiladapter;

import android.Manifest;
import android.app.Activity;

import com.fenrivo.imageupload.PublishListener;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

/**
 * 权限申请(回调为 PublishListener.GeneralCallback)
 */
public class TbbPermissionUtil {

    /**
     * 定位权限：都允许回调 0，否则回调 1
     */
    public static void directLocationPermission(final Activity context, final PublishListener.GeneralCallback callback) {
        // RxPermissions emits one Boolean that is true only when both permissions are granted, so
        // refusing either one gives code 1.
        new RxPermissions(context).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        callback.onGeneralCallback(granted ? 0 : 1, 0, null);
                    }
                });
    }

    /**
     * 存储权限：允许后才回调(0)
     */
    public static void storagePermission(final Activity context, final PublishListener.GeneralCallback callback) {
        new RxPermissions(context).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        // On refusal nothing is called, so a caller waiting on this callback never
                        // hears back.
                        if (granted) {
                            callback.onGeneralCallback(0, 0, null);
                        }
                    }
                });
    }
}

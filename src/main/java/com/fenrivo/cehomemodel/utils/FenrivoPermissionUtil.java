/*
 * Requests runtime permissions through RxPermissions and acts on the result. phoneCall asks for
 * the call permission and, once granted, starts the call intent built for the given number; a
 * refusal shows a toast. checkVideoPermission asks for camera, audio and storage read together and
 * returns whatever granted value the subscriber has written into a shared one-element array.
 */
package com.fenrivo.cehomemodel.utils;

import android.Manifest;
import android.app.Activity;
import android.widget.Toast;

import fenrivo.sdk.loghandler.Log;
import com.fenrivo.cehomesdk.util.IntentUtils;

import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

/**
 * 抽象RxPermission工具类
 */
public class FenrivoPermissionUtil {

    /**
     * 申请手机拨打电话权限
     *
     * @param activity 活动容器
     * @param number
     */
    public static void phoneCall(Activity activity, final String number) {
        RxPermissions mRxPermissions = new RxPermissions(activity);
        // The grant is delivered to the first callback and any failure of the request to the
        // second, which only logs the message.
        mRxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isOpend) {
                        //授权通过,调用拨打电话界面
                        if (isOpend) {
                            // The number is handed to the intent builder unchanged; a refusal
                            // leads to the toast below instead.
                            activity.startActivity(IntentUtils.getCallItent(number));
                        } else {
                            //授权拒绝，拨打电话遇到问题，提醒放开权限
                            Toast.makeText(activity, "请在系统设置应用权限管理中打开拨打电话权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e("QuaveLia", throwable.getMessage());
                    }
                });
    }

    /**
     * 检测录视频权限
     *
     * @param activity
     * @return true以获取相关权限，false未获取
     */
    public static boolean checkVideoPermission(Activity activity) {
        // A one-element array lets the anonymous subscriber write a result the enclosing method
        // can read; its default is false.
        final boolean[] result = new boolean[1];
        RxPermissions mRxPermissions = new RxPermissions(activity);
        // RxPermissions merges a multi-permission request into one Boolean, true only when every
        // listed permission is granted.
        mRxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        result[0] = aBoolean;
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e("QuaveLia", "check video permission error:" + throwable.getMessage());
                    }
                });
        // Returns the value the subscriber has stored by this point, or the default false if no
        // grant value has been written yet.
        return result[0];
    }
}

/*
 * Requests runtime permissions through RxPermissions for a given activity. One call places a phone
 * call once CALL_PHONE is granted. The other requests camera, audio-recording and storage-read
 * access together and hands back a flag that is set inside the subscription.
 */
package com.fenrivo.utils

import android.Manifest
import android.app.Activity
import android.widget.Toast
import com.tbruyelle.rxpermissions.RxPermissions
import org.jetbrains.anko.makeCall

object FenrivoPermissionUtil {
    fun phoneCall(activity: Activity, number: String) {
        RxPermissions(activity)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe { granted ->
                    if (granted) {
                        activity.makeCall(number)
                    } else {
                        // When the permission is denied, a short toast tells the user to enable
                        // the phone-call permission in the system settings.
                        Toast.makeText(activity, "请在系统设置应用权限管理中打开拨打电话权限", Toast.LENGTH_SHORT).show()
                    }
                }

    }
    fun checkVideoPermission(activity: Activity):Boolean{
        var isSucceed=false
        RxPermissions(activity)
                .request(Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO,Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe{
                    isSucceed=it
                }
        return isSucceed
    }


}

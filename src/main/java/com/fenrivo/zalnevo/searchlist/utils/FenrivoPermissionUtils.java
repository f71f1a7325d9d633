/*
 * Wraps two RxPermissions requests for an activity. One places a phone call once CALL_PHONE is
 * granted; the other asks for storage access and only shows a toast on refusal. When a permission
 * is denied, both methods use MyToast to tell the user to enable it in the app settings.
 */
package com.fenrivo.zalnevo.searchlist.utils;

import android.Manifest;
import android.app.Activity;
import android.widget.Toast;

import com.fenrivo.cehomesdk.util.IntentUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class FenrivoPermissionUtils {

    /*拨打电话*/
    public static void phoneCall(Activity context, String number) {
        final Activity activity = context;
        RxPermissions permissions = new RxPermissions(context);
        permissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) { //允许了
                            // The call intent is started only after the permission is granted;
                            // number goes to IntentUtils.getCallItent unchanged.
                            activity.startActivity(IntentUtils.getCallItent(number));
                        } else {//没有允许
                            MyToast.makeText(activity, "请在应用设置中打开拨打电话权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /* 检查权限 */
    public static void initCheckPermissionUtils(Activity context) {
        final Activity activity = context;
        RxPermissions permissions = new RxPermissions(context);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (!granted) {//没有允许
                            MyToast.makeText(activity, "请在应用设置中打开应用所需要的权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}

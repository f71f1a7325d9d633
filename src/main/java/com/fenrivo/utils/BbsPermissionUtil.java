/*
 * Runs runtime permission requests (phone call, storage, location, camera, microphone, phone
 * state) through a two-step flow. Each main entry first checks the permission with hasPermission
 * and, if it is already held, acts at once. Otherwise it asks BbsPermissionDialogController for an
 * explanation dialog keyed by one of the tag constants, and only when the user taps allow does the
 * matching direct* method ask the system through RxPermissions on the UI thread. A grant is
 * reported as onGeneralCallback(0, 0, true). For most groups a refusal, or a dialog skipped inside
 * the 24-hour window, ends in a toast rather than a callback; location instead reports type 1.
 */
package com.fenrivo.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomesdk.util.IntentUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class BbsPermissionUtil {

    /**
     * Preference keys for the 24-hour dialog throttle, one per permission group, so each group has
     * its own window.
     */
    private final static String bbs_perm_STORAGE = "bbs_perm_storage";
    private final static String bbs_perm_CAMERA = "bbs_perm_camera";
    private final static String bbs_perm_PHONE = "bbs_perm_phone";
    private final static String bbs_perm_LOCATION = "bbs_perm_location";
    private final static String bbs_perm_AUDIO = "bbs_perm_audio";

    public static void phoneCall(final Activity context, final String number) {
        // Overload without a callback: a call is still placed when number is non-empty, but the
        // empty-number notification is dropped.
        phoneCall(context, number, null);
    }

    public static void phoneCall(final Activity context, final String number, final BbsGeneralCallback mCallback) {
        // A missing or finishing activity ends the request silently, and no callback fires.
        if (context == null || context.isFinishing()) {
            return;
        }
        // When the permission is already held, the dial intent starts at once and mCallback is not
        // invoked, whatever number holds.
        if (hasPermission(context, Manifest.permission.CALL_PHONE)) {
            context.startActivity(IntentUtils.getCallItent(number));
        } else {
            BbsPermissionDialogController permissionController = new BbsPermissionDialogController(context);
            permissionController.showPermDetailDialog(context, bbs_perm_PHONE, R.string.bbs_perm_phone_desc, new BbsGeneralCallback() {
                @Override
                public void onGeneralCallback(int type, int flag, Object data) {
                    // Both -1 (explanation already shown within the last 24 h) and 1 (later) end
                    // here with a toast pointing to app settings; mCallback is not called.
                    if (type == -1 || type == 1) {
                        BbsToast.showToast(context, "请在应用设置中打开铁甲APP的电话权限");
                    } else if (type == 0) {
                        directPhonePermission(context, new BbsGeneralCallback() {
                            @Override
                            public void onGeneralCallback(int type, int flag, Object data) {
                                // Runs only after the system grant. A non-empty number places the
                                // call, while an empty one notifies mCallback with type 0 instead,
                                // so the method can also serve as a plain permission request.
                                if (!TextUtils.isEmpty(number)) {
                                    context.startActivity(IntentUtils.getCallItent(number));
                                } else {
                                    if (mCallback != null) {
                                        mCallback.onGeneralCallback(0, 0, null);
                                    }
                                }
                            }
                        });
                    }
                }
            });

        }
    }

    public static void directPhonePermission(final Activity context, final BbsGeneralCallback mCallback) {
        // The request is built and subscribed inside runOnUiThread, so this can be called from a
        // background thread; unlike phoneCall, there is no null or finishing check on context.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new RxPermissions is built for each request and bound to this activity.
                RxPermissions mRxPermissions = new RxPermissions(context);
                mRxPermissions.request(Manifest.permission.CALL_PHONE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {

                                // A grant reports data true; a denial only shows a toast, so
                                // mCallback hears nothing in that case.
                                if (granted) {
                                    if (mCallback != null) {
                                        mCallback.onGeneralCallback(0, 0, true);
                                    }
                                } else {
                                    BbsToast.showToast(context, "请在设置->权限设置中打开铁甲APP的电话权限");
                                }
                            }
                        });
            }
        });
    }

    public static void storagePermission(final Activity context, final BbsGeneralCallback mCallback) {
        if (context == null || context.isFinishing()) {
            return;
        }
        if (hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Even on the already-granted path, the picture library's cache directory is cleared
            // before the caller is told, matching directStoragePermission.
            PictureFileUtils.deleteAllCacheDirFile(context);
            if (mCallback != null)
                mCallback.onGeneralCallback(0, 0, true);
            return;
        }
        BbsPermissionDialogController permissionController = new BbsPermissionDialogController(context);
        permissionController.showPermDetailDialog(context, bbs_perm_STORAGE, R.string.bbs_perm_storage_desc, new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int type, int flag, Object data) {
                if (type == -1 || type == 1) {
                    BbsToast.showToast(context, "请在设置->权限设置中打开铁甲APP的存储权限");
                } else if (type == 0) {
                    // The caller's callback is passed straight through, so it fires only if the
                    // system grant in directStoragePermission succeeds.
                    directStoragePermission(context, mCallback);
                }
            }
        });

    }

    public static void directStoragePermission(final Activity context, final BbsGeneralCallback mCallback) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RxPermissions mRxPermissions = new RxPermissions(context);
                mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {

                                if (granted) {
                                    // The cache is cleared first, so the callback runs after the
                                    // picture cache has been emptied.
                                    PictureFileUtils.deleteAllCacheDirFile(context);
                                    if (mCallback != null)
                                        mCallback.onGeneralCallback(0, 0, true);
                                } else {
                                    BbsToast.showToast(context, "请在设置->权限设置中打开铁甲APP的存储权限");
                                }
                            }
                        });
            }
        });
    }


    public static void locationPermission(final Activity context, final BbsGeneralCallback mCallback) {
        if (context == null || context.isFinishing()) {
            return;
        }
        // Only coarse location is checked; holding it is enough to report success even if fine
        // location was never granted.
        if (hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (mCallback != null) {
                mCallback.onGeneralCallback(0, 0, true);
            }
            return;
        }
        BbsPermissionDialogController permissionController = new BbsPermissionDialogController(context);
        permissionController.showPermDetailDialog(context, bbs_perm_LOCATION, R.string.bbs_perm_location_desc, new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int type, int flag, Object data) {
                // Unlike the other groups, location answers a skip or a later tap with type 1 and
                // data true instead of a toast, letting the caller react to the refusal.
                if (type == -1 || type == 1) {
                    if (mCallback != null) {
                        mCallback.onGeneralCallback(1, 0, true);
                    }
                } else if (type == 0) {
                    directLocationPermission(context, mCallback);
                }
            }
        });
    }

    public static void directLocationPermission(final Activity context, final BbsGeneralCallback mCallback) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RxPermissions mRxPermissions = new RxPermissions(context);
                // requestEach emits one Permission for each name. mCallback runs once, when coarse
                // location is granted, with data true. Denials produce no call at all.
                mRxPermissions.requestEach(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new Action1<Permission>() {
                            @Override
                            public void call(Permission permission) {
                                if (permission.granted && Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission.name)) {
                                    if (mCallback != null) {
                                        mCallback.onGeneralCallback(0, 0, true);
                                    }
                                }
                            }
                        });
            }
        });
    }

    public static void cameraPermission(final Activity context, final BbsGeneralCallback mCallback) {
        // A null or finishing activity ends the call with nothing shown and no callback.
        if (context == null || context.isFinishing()) {
            return;
        }
        if (hasPermission(context, Manifest.permission.CAMERA)) {
            if (mCallback != null) {
                mCallback.onGeneralCallback(0, 0, true);
            }
            return;
        }
        BbsPermissionDialogController permissionController = new BbsPermissionDialogController(context);
        permissionController.showPermDetailDialog(context, bbs_perm_CAMERA, R.string.bbs_perm_camera_desc, new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int type, int flag, Object data) {
                if (type == -1 || type == 1) {
                    BbsToast.showToast(context, "请在设置->权限设置中打开铁甲APP的相机权限");
                } else if (type == 0) {
                    // Same two-step pattern as storage: mCallback runs only after
                    // directCameraPermission sees a grant.
                    directCameraPermission(context, mCallback);
                }
            }
        });
    }

    public static void directCameraPermission(final Activity context, final BbsGeneralCallback mCallback) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RxPermissions mRxPermissions = new RxPermissions(context);
                mRxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    if (mCallback != null) {
                                        mCallback.onGeneralCallback(0, 0, true);
                                    }
                                } else {
                                    BbsToast.showToast(context, "请在设置->权限设置中打开铁甲APP的相机权限");
                                }
                            }
                        });
            }
        });
    }

    public static void audioPermission(final Activity context, final BbsGeneralCallback mCallback) {
        if (context == null || context.isFinishing()) {
            return;
        }
        if (hasPermission(context, Manifest.permission.RECORD_AUDIO)) {
            if (mCallback != null)
                mCallback.onGeneralCallback(0, 0, true);
            return;
        }
        BbsPermissionDialogController permissionController = new BbsPermissionDialogController(context);
        permissionController.showPermDetailDialog(context, bbs_perm_AUDIO, R.string.bbs_perm_mic_desc, new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int type, int flag, Object data) {
                if (type == -1 || type == 1) {
                    BbsToast.showToast(context, "请在设置->权限设置中打开铁甲APP的录音权限");
                } else if (type == 0) {
                    // Only a system grant in directAudioPermission reaches mCallback; the skip and
                    // later paths end with the toast above.
                    directAudioPermission(context, mCallback);
                }
            }
        });
    }

    public static void directAudioPermission(final Activity context, final BbsGeneralCallback mCallback) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RxPermissions mRxPermissions = new RxPermissions(context);
                mRxPermissions.request(Manifest.permission.RECORD_AUDIO)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {

                                if (granted) {
                                    if (mCallback != null) {
                                        mCallback.onGeneralCallback(0, 0, true);
                                    }
                                } else {
                                    BbsToast.showToast(context, "请在设置->权限设置中打开铁甲APP的录音权限");
                                }
                            }
                        });
            }
        });
    }

    /**
     * There is no explanation dialog and no prior hasPermission check here: READ_PHONE_STATE goes
     * straight to the system request. A grant reports (0, 0, true), while a denial only shows a
     * toast.
     */
    public static void phoneStatePermission(final Activity context, final BbsGeneralCallback mCallback) {
        if (context == null || context.isFinishing()) {
            return;
        }

        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RxPermissions mRxPermissions = new RxPermissions(context);
                mRxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {

                                if (granted) {
                                    if (mCallback != null) {
                                        mCallback.onGeneralCallback(0, 0, true);
                                    }
                                } else {
                                    BbsToast.showToast(context, "请在设置->权限设置中，打开：铁甲APP的读取设备信息的权限");
                                }
                            }
                        });
            }
        });
    }

    public static void cameraSerialsPermission(final Activity activity, final BbsGeneralCallback callback) {
        // The three flows run back to back without waiting on one another. The same callback can
        // therefore fire zero to three times, once for each permission that is held or granted,
        // and up to three explanation dialogs can open together.
        storagePermission(activity, callback);
        audioPermission(activity, callback);
        cameraPermission(activity, callback);
    }

    public static boolean hasPermission(Context ct, String strPermission) {
        // Asks PackageManager about the fixed package name below rather than ct.getPackageName(),
        // so the answer refers to that package whichever app ct belongs to.
        PackageManager pm = ct.getPackageManager();

        String packageName = "com.fenrivo.quavelia";
        // True only for PERMISSION_GRANTED; a denied permission or an unknown package name both
        // give false.
        boolean permission = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission(strPermission, packageName));

        return permission;
    }
}

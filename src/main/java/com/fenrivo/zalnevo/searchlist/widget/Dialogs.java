/*
 * Builds a confirm dialog for a direct call. The one method checks that the activity can still
 * host a dialog. On the positive button it first reports the event through SensorsEventKey, then
 * starts the dialler intent, and last tells the optional callback.
 */
package com.fenrivo.zalnevo.searchlist.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fenrivo.cehomesdk.util.IntentUtils;
import com.fenrivo.imageupload.PublishListener;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.constants.SensorsEventKey;

/**
 * 直拨电话弹窗：显示要拨的号码，确认后打开拨号界面，并记下这台设备的免费通话点击。
 */
public class Dialogs {

    /**
     * uid and callType name the caller and the call type of the event; callback, when given, hears
     * (0, 0, phone) once the dialler is opened.
     */
    public static void showDirectCallDialog(final Activity activity, final String phone, final String eqId, final String uid,
                                            final String callType, final PublishListener.GeneralCallback callback) {
        // With no activity, or one that is finishing, nothing is shown and the callback is never
        // called.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.t_direct_call_title)
                .setMessage(phone)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.t_direct_call, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The event is sent before the dialler opens, with an empty string as its
                        // fifth argument and the button's own text as its last.
                        SensorsEventKey.E28_1EventKey(activity, eqId, callType, uid, "", activity.getString(R.string.t_direct_call));
                        activity.startActivity(IntentUtils.getCallItent(phone));
                        if (callback != null) {
                            callback.onGeneralCallback(0, 0, phone);
                        }
                    }
                })
                .show();
    }
}

/*
 * Shows an explanation dialog before a runtime permission request, at most once per 24 hours for
 * each tag, and reports the user's choice through BbsGeneralCallback. Each tag keeps its own
 * last-shown timestamp in BbsSharedPrefUtil, so different permissions are throttled independently.
 * The caller decides what to do with the answer: -1 for skipped, 0 for allow, 1 for later.
 */
package com.fenrivo.utils;

import android.app.Activity;
import android.content.Context;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.widget.BbsTipDialog;

public class BbsPermissionDialogController {
    private Context mContext;
    private static final String PERMISSION_TAG = "permission_tag";
    private static final String PRIVACY_TAG = "privacy_tag";

    public BbsPermissionDialogController(Context context) {
        this.mContext = context;
    }

    // Callback type: -1 skipped (already shown within 24h), 0 allow clicked, 1 later clicked
    public void showPermDetailDialog(final Activity activity, final String tag, int stringRes, final BbsGeneralCallback mCallback) {
        // The window is 24 h = 86,400,000 ms, so a tag stamped at t is skipped until t +
        // 86,400,000 ms. For example, a tag stamped at 1,000 is still skipped at 86,400,999 and
        // shows its dialog again at 86,401,000.
        long lastCheckTime = BbsSharedPrefUtil.Companion.getInst().getLong(tag);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis != 0 && (currentTimeMillis - lastCheckTime) < 24 * 60 * 60 * 1000) {//24小时内只处理一次隐私权限申请
            if (mCallback != null) {
                mCallback.onGeneralCallback(-1, 0, null);
            }
        } else {
            // The timestamp is written before the dialog opens, so closing it with either button
            // still counts as the one showing for the next 24 hours.
            BbsSharedPrefUtil.Companion.getInst().putLong(tag, System.currentTimeMillis());
            BbsTipDialog bbsTipDialog = new BbsTipDialog(activity, R.layout.bbs_dialog_choose);
            bbsTipDialog.setTitleText(activity.getString(R.string.str_bbs_perm_title));
            bbsTipDialog.setText(activity.getString(stringRes)
                    , activity.getString(R.string.str_bbs_perm_allow), activity.getString(R.string.str_later));
            bbsTipDialog.setOnclickListener(new BbsTipDialog.OnClickListener() {
                @Override
                public void onPositiveClick() {
                    if (mCallback != null) {
                        mCallback.onGeneralCallback(0, 0, null);
                    }
                }

                @Override
                public void onNegativeClick() {
                    if (mCallback != null) {
                        mCallback.onGeneralCallback(1, 0, null);
                    }
                }
            });
            // Outside touches must not cancel the dialog, which leaves the two buttons as the way
            // to answer it.
            bbsTipDialog.setCanceledOnTouchOutside(false);
            bbsTipDialog.show();
        }
    }

}

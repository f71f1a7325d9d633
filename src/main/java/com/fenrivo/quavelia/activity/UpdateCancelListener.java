/*
 * DialogInterface button listener that finishes VersionUpdateDialogActivity, whichever button of
 * the dialog triggers it.
 */
package com.fenrivo.quavelia.activity;

import android.content.DialogInterface;

/**
 * 更新提示的“取消”：关闭提示页。
 */
class UpdateCancelListener implements DialogInterface.OnClickListener {
    private final VersionUpdateDialogActivity activity;

    UpdateCancelListener(VersionUpdateDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}

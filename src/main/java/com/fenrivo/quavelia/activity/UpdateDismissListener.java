/*
 * Dismiss listener that finishes VersionUpdateDialogActivity whenever the dialog it is attached to
 * is dismissed.
 */
package com.fenrivo.quavelia.activity;

import android.content.DialogInterface;

/**
 * 更新提示关闭后，提示页也关闭。
 */
class UpdateDismissListener implements DialogInterface.OnDismissListener {
    private final VersionUpdateDialogActivity activity;

    UpdateDismissListener(VersionUpdateDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}

/*
 * Negative button of UpdateMobileFragment's confirm dialog: onClick does nothing, so the dialog
 * just closes as dialog buttons do by default and the number is not changed.
 */
package com.fenrivo.quavelia.fragment;

import android.content.DialogInterface;

/**
 * 不换绑：只关闭确认框。
 */
class CancelListener implements DialogInterface.OnClickListener {
    private final UpdateMobileFragment fragment;

    CancelListener(UpdateMobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

/*
 * Button click of a TipDialog: runs the builder's confirm listener if one is set, then dismisses
 * the dialog.
 */
package com.fenrivo.quavelia.utils;

import android.view.View;

/**
 * 提示框的按钮：交给 Builder 里设的回调，然后关闭提示框。
 */
class TipDialogActionClickListener implements View.OnClickListener {
    private final TipDialog dialog;
    private final TipDialog.Builder builder;

    TipDialogActionClickListener(TipDialog dialog, TipDialog.Builder builder) {
        this.dialog = dialog;
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so it need not be set before this object is made.
        if (builder.confirmListener != null) {
            builder.confirmListener.onClick(dialog);
        }
        dialog.dismiss();
    }
}

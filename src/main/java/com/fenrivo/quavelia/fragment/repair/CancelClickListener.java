/*
 * Negative button of the service dialog; onClick does nothing, and the dialog's own button
 * handling closes it.
 */
package com.fenrivo.quavelia.fragment.repair;

import android.content.DialogInterface;

/**
 * 不打客服电话：只关闭提示。
 */
class CancelClickListener implements DialogInterface.OnClickListener {
    private final RepairBindMobileFragment fragment;

    CancelClickListener(RepairBindMobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

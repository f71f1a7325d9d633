/*
 * Empty handler for the dialog's negative button, so declining places no call and changes no
 * state.
 */
package com.fenrivo.quavelia.fragment;

import android.content.DialogInterface;

/**
 * 不拨打：只关闭询问框。
 */
class OnCancelClickListener implements DialogInterface.OnClickListener {
    private final BrowserFragment fragment;

    OnCancelClickListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

/*
 * Negative-button handler for the clear-cache confirmation; it does nothing itself.
 */
package com.fenrivo.quavelia.fragment;

import android.content.DialogInterface;

/**
 * 取消：只关闭询问框。
 */
class ClearCacheCancelListener implements DialogInterface.OnClickListener {
    private final SettingFragment fragment;

    ClearCacheCancelListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Nothing is cleared and the fragment is left untouched.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

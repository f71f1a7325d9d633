/*
 * Negative button of the logout dialog; onClick does nothing, and the dialog's own button handling
 * closes it.
 */
package com.fenrivo.quavelia.fragment;

import android.content.DialogInterface;

/**
 * 取消：只关闭询问框。
 */
class UserCenterLogoutCancelListener implements DialogInterface.OnClickListener {
    private final UserCenterFragment fragment;

    UserCenterLogoutCancelListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

package com.fenrivo.quavelia.fragment;

import com.fenrivo.quavelia.utils.BaseDialog;

/**
 * 取消：只关闭询问框。
 */
class LogoutCancelListener implements BaseDialog.Callbacks.ButtonListener {
    private final SettingFragment fragment;

    LogoutCancelListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(BaseDialog dialog) {
    }
}

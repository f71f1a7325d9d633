package com.fenrivo.quavelia.fragment;

import com.fenrivo.quavelia.utils.BaseDialog;

/**
 * 取消：只关闭询问框。
 */
class ClearCacheCancelListener implements BaseDialog.Callbacks.ButtonListener {
    private final SettingFragment fragment;

    ClearCacheCancelListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(BaseDialog dialog) {
    }
}

package com.fenrivo.quavelia.activity;

import com.fenrivo.quavelia.utils.BaseDialog;

/**
 * 更新提示的“取消”：关闭提示页。
 */
class UpdateCancelListener implements BaseDialog.Callbacks.ButtonListener {
    private final VersionUpdateDialogActivity activity;

    UpdateCancelListener(VersionUpdateDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(BaseDialog dialog) {
        activity.finish();
    }
}

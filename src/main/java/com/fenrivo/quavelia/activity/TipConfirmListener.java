/*
 * BaseDialog button listener holding a URL. On click it starts the browser intent IntentUtils
 * builds for that URL, then finishes VersionUpdateDialogActivity.
 */
package com.fenrivo.quavelia.activity;

import com.fenrivo.cehomesdk.util.IntentUtils;
import com.fenrivo.quavelia.utils.BaseDialog;

/**
 * 更新提示的“确定”：在浏览器里打开新版本的下载地址，然后关闭提示页。
 */
class TipConfirmListener implements BaseDialog.Callbacks.ButtonListener {
    private final VersionUpdateDialogActivity activity;
    private final String url;

    TipConfirmListener(VersionUpdateDialogActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(BaseDialog dialog) {
        // The browser is started before finish, so the intent is launched from a live activity.
        activity.startActivity(IntentUtils.getBrowserIntent(url));
        activity.finish();
    }
}

/*
 * DialogInterface button listener holding a URL. It opens the browser intent for that URL from
 * IntentUtils, then finishes VersionUpdateDialogActivity.
 */
package com.fenrivo.quavelia.activity;

import android.content.DialogInterface;
import com.fenrivo.cehomesdk.util.IntentUtils;

/**
 * 更新提示的“确定”：在浏览器里打开新版本的下载地址，然后关闭提示页。
 */
class UpdateConfirmListener implements DialogInterface.OnClickListener {
    private final VersionUpdateDialogActivity activity;
    private final String url;

    UpdateConfirmListener(VersionUpdateDialogActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The browser intent is started first and the host activity is finished afterwards.
        activity.startActivity(IntentUtils.getBrowserIntent(url));
        activity.finish();
    }
}

/*
 * Dialog button listener that finishes the ReplyActivity it holds, for whatever button triggers
 * it.
 */
package com.fenrivo.quavelia.activity;

import android.content.DialogInterface;

/**
 * 放弃未发出的回复：关闭回复页。
 */
class ConfirmExitListener implements DialogInterface.OnClickListener {
    private final ReplyActivity activity;

    ConfirmExitListener(ReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}

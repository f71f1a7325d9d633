/*
 * DialogInterface button listener whose onClick body is empty, so the press runs no code of its
 * own.
 */
package com.fenrivo.quavelia.activity;

import android.content.DialogInterface;

/**
 * 继续编辑：只关闭询问框。
 */
class CancelExitListener implements DialogInterface.OnClickListener {
    private final ReplyActivity activity;

    CancelExitListener(ReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

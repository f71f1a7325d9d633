/*
 * Confirming the dialog calls the fragment's submit; no other work happens here.
 */
package com.fenrivo.quavelia.fragment;

import android.content.DialogInterface;

/**
 * 确认换绑手机：提交。
 */
class OkListener implements DialogInterface.OnClickListener {
    private final UpdateMobileFragment fragment;

    OkListener(UpdateMobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.submit();
    }
}

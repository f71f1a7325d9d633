/*
 * Confirming calls requestOptions on the fragment again, and nothing else changes before the
 * retry.
 */
package com.fenrivo.quavelia.fragment;

import android.content.DialogInterface;

/**
 * 招聘选项没拿到，选“确定”：再请求一次。
 */
class MetaFailOkListener implements DialogInterface.OnClickListener {
    private final SendJobThreadFragment fragment;

    MetaFailOkListener(SendJobThreadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.requestOptions();
    }
}

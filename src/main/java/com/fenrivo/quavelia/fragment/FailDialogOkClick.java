/*
 * Positive-button handler of the province-list failure prompt that fetches the provinces once
 * more.
 */
package com.fenrivo.quavelia.fragment;

import android.content.DialogInterface;

/**
 * 省市列表取不到时的“确定”：再取一次。
 */
class FailDialogOkClick implements DialogInterface.OnClickListener {
    private final EditUserInfoFragment fragment;

    FailDialogOkClick(EditUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No progress indicator is shown here before the fetch.
        fragment.fetchProvinces();
    }
}

/*
 * Cancel button of the age wheel: it only dismisses the dialog held by DialogHelper, leaving
 * agesValue and the shown age as they were.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;

import com.fenrivo.quavelia.utils.DialogHelper;

/**
 * 年龄滚轮按“取消”：关掉滚轮，不改所选。
 */
class AgesCancelListener implements View.OnClickListener {
    private final SendJobThreadFragment fragment;

    AgesCancelListener(SendJobThreadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.getInstance().dismiss();
    }
}

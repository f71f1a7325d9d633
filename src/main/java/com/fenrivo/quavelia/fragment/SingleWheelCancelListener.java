/*
 * Closes the current wheel dialog through DialogHelper, then asks the fragment to show its
 * location wheel again.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;

import com.fenrivo.quavelia.utils.DialogHelper;

/**
 * 城市滚轮按“返回”：回到省的滚轮。
 */
class SingleWheelCancelListener implements View.OnClickListener {
    private final SendJobThreadFragment fragment;

    SingleWheelCancelListener(SendJobThreadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.getInstance().dismiss();
        fragment.showLocationWheel();
    }
}

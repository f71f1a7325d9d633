/*
 * Closes the region wheel through the shared DialogHelper and leaves the fragment's chosen
 * location as it was.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;

import com.fenrivo.quavelia.utils.DialogHelper;

/**
 * 地区滚轮按“取消”：关掉滚轮，不改所选。
 */
class LocationCancelListener implements View.OnClickListener {
    private final SendJobThreadFragment fragment;

    LocationCancelListener(SendJobThreadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.getInstance().dismiss();
    }
}

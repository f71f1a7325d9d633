/*
 * Negative-button handler of the city-list failure prompt; it does nothing.
 */
package com.fenrivo.quavelia.fragment;

import android.content.DialogInterface;

/**
 * 城市列表取不到时的“取消”：只关闭提示。
 */
class DialogCancelListener implements DialogInterface.OnClickListener {
    private final ChooseProvinceAndCityFragment fragment;

    DialogCancelListener(ChooseProvinceAndCityFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * No retry is made and the fragment is not touched.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

/*
 * Positive-button handler of the city-list failure prompt that fetches the cities again.
 */
package com.fenrivo.quavelia.fragment;

import android.content.DialogInterface;

/**
 * 城市列表取不到时的“确定”：再要一次。
 */
class DialogOkListener implements DialogInterface.OnClickListener {
    private final ChooseProvinceAndCityFragment fragment;

    DialogOkListener(ChooseProvinceAndCityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Progress is shown before the fetch starts, so the wait is visible at once.
        fragment.showProgress();
        fragment.fetchAllCities();
    }
}

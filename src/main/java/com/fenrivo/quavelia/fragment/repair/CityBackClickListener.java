/*
 * Back control in the city list: the popup is dismissed before showRegionFilter reopens the
 * province level for the same filterType.
 */
package com.fenrivo.quavelia.fragment.repair;

import android.view.View;

/**
 * Back under the cities: the provinces again.
 */
class CityBackClickListener implements View.OnClickListener {
    private final RepairShopListBaseFragment<?> fragment;
    /**
     * Kept so that the reopened filter is the one the user came from.
     */
    private final int filterType;

    CityBackClickListener(RepairShopListBaseFragment<?> fragment, int filterType) {
        this.fragment = fragment;
        this.filterType = filterType;
    }

    @Override
    public void onClick(View v) {
        fragment.filterPopup.dismiss();
        fragment.showRegionFilter(filterType);
    }
}

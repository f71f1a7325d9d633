/*
 * Passes a tapped hot-city name back through the fragment's returnCity.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点热门城市：把它交回去。
 */
class HotCityClickListener implements AdapterView.OnItemClickListener {
    private final ChooseProvinceAndCityFragment fragment;

    HotCityClickListener(ChooseProvinceAndCityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's items are expected to be city names as strings, or this cast fails.
        fragment.returnCity((String) parent.getItemAtPosition(position));
    }
}

/*
 * Item click handler for the city list: the tapped row is read from the adapter view and, when it
 * is an AllCitiesEntity, its name goes to ChooseProvinceAndCityFragment.returnCity.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.fenrivo.teibaobeibbs.dao.AllCitiesEntity;

/**
 * 点列表里的城市：把它交回去（热门城市的表头不算）。
 */
class CityItemClickListener implements AdapterView.OnItemClickListener {
    private final ChooseProvinceAndCityFragment fragment;

    CityItemClickListener(ChooseProvinceAndCityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Rows of any other type, such as the hot-city header, are ignored.
        if (item instanceof AllCitiesEntity) {
            fragment.returnCity(((AllCitiesEntity) item).getName());
        }
    }
}

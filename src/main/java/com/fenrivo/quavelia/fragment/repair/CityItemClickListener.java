/*
 * Item listener for a province's city list in the region filter. The tapped city is marked
 * selected together with its province, named on the filter button, and the list is refreshed.
 */
package com.fenrivo.quavelia.fragment.repair;

import android.view.View;
import android.widget.AdapterView;

import com.fenrivo.quavelia.model.entity.CityEntity;
import com.fenrivo.teibaobeibbs.dao.FilterProvinceEntity;

/**
 * A city tapped: the list is narrowed to it (to the whole province for "unlimited", id 0) and
 * loaded again from the first page.
 */
class CityItemClickListener implements AdapterView.OnItemClickListener {
    private final RepairShopListBaseFragment<?> fragment;
    private final FilterProvinceEntity province;

    CityItemClickListener(RepairShopListBaseFragment<?> fragment, FilterProvinceEntity province) {
        this.fragment = fragment;
        this.province = province;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Rows that are not a CityEntity are ignored.
        if (!(item instanceof CityEntity)) {
            return;
        }
        CityEntity city = (CityEntity) item;
        fragment.provinceAdapter.setSelected(province, city);
        // With city id 0 the button shows the province's name; any other id shows the city's name.
        fragment.regionNameText.setText(city.getId() == 0 ? province.getPname() : city.getName());
        fragment.setFilterButtonStyle(true, fragment.regionNameText);
        fragment.filterPopup.dismiss();
        // setRefreshing starts the pull-to-refresh, whose listener does the reload; the popup is
        // closed before this.
        fragment.pullRefreshList.setRefreshing();
    }
}

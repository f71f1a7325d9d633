/*
 * Handles a tap in the filter's province list by reading the tapped FilterProvinceEntity from the
 * adapter and branching on its pid. The local entry resets the adapter's selection, puts the
 * province name on the region tab, restyles the tab and starts a refresh at once. Any other
 * province closes this popup and passes the province to showCityFilter, with the filter type given
 * when the listener was built.
 */
package com.fenrivo.quavelia.fragment.repair;

import android.view.View;
import android.widget.AdapterView;

import com.fenrivo.teibaobeibbs.dao.FilterProvinceEntity;

/**
 * A province tapped: "local" (id 0) lists the shops near the user at once; another province opens
 * its cities.
 */
class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
    private final RepairShopListBaseFragment<?> fragment;
    private final int filterType;

    ProvinceItemClickListener(RepairShopListBaseFragment<?> fragment, int filterType) {
        this.fragment = fragment;
        this.filterType = filterType;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FilterProvinceEntity province = (FilterProvinceEntity) parent.getItemAtPosition(position);
        // A null item leaves the popup and the list as they are.
        if (province == null) {
            return;
        }
        if (province.getPid() == 0) {
            fragment.provinceAdapter.setSelected(null, null);
            fragment.regionNameText.setText(province.getPname());
            fragment.setFilterButtonStyle(false, fragment.regionNameText);
            fragment.filterPopup.dismiss();
            fragment.pullRefreshList.setRefreshing();
        } else {
            // The province list is closed before showCityFilter opens the cities of the chosen
            // province.
            fragment.filterPopup.dismiss();
            fragment.showCityFilter(filterType, province);
        }
    }
}

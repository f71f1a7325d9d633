/*
 * Toggles service types in the fragment's pending map, keyed by type id, then redraws the adapter
 * so its marks follow the map.
 */
package com.fenrivo.quavelia.fragment.repair;

import android.view.View;
import android.widget.AdapterView;

import com.fenrivo.quavelia.model.entity.repair.FilterValueEntity;

/**
 * A service type tapped: picked or dropped ("unlimited", id 0, drops them all); kept pending until
 * OK.
 */
class TypeItemClickListener implements AdapterView.OnItemClickListener {
    private final RepairShopListBaseFragment<?> fragment;

    TypeItemClickListener(RepairShopListBaseFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FilterValueEntity value = fragment.typeAdapter.getItem(position);
        if (value.getId() == 0) {
            fragment.pendingTypeValues.clear();
        } else if (fragment.pendingTypeValues.remove(value.getId()) == null) {
            fragment.pendingTypeValues.put(value.getId(), value);
        }
        fragment.typeAdapter.notifyDataSetChanged();
    }
}

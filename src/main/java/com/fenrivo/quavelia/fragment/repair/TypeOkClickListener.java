/*
 * Commits the type filter. The pending picks are copied into selectedTypeValues and encoded into
 * the keyword by buildSelectedIds, with an empty keyword if JSON fails. Then the tab is styled,
 * the filter view tagged, the popup closed and the list refreshed.
 */
package com.fenrivo.quavelia.fragment.repair;

import android.view.View;

import org.json.JSONException;

/**
 * OK on the type filter: the pending types become the list's types and the list is loaded again.
 */
class TypeOkClickListener implements View.OnClickListener {
    private final RepairShopListBaseFragment<?> fragment;

    TypeOkClickListener(RepairShopListBaseFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedTypeValues.clear();
        fragment.selectedTypeValues.putAll(fragment.pendingTypeValues);
        try {
            fragment.keyword = fragment.buildSelectedIds(fragment.selectedTypeValues);
        } catch (JSONException e) {
            fragment.keyword = "";
        }
        // The tab looks active only while at least one type is chosen.
        fragment.setFilterButtonStyle(!fragment.selectedTypeValues.isEmpty(), fragment.typeNameText);
        // The tag must be 1 before dismiss runs. TypeFilterDismissCallback puts the old picks back
        // unless it sees 1.
        fragment.typeFilterView.setTag(Integer.valueOf(1));
        fragment.filterPopup.dismiss();
        fragment.pullRefreshList.setRefreshing();
    }
}

package com.fenrivo.quavelia.fragment.repair;

import android.view.View;

/**
 * Clear on the type filter: no type picked (still pending until OK).
 */
class TypeClearClickListener implements View.OnClickListener {
    private final RepairShopListBaseFragment<?> fragment;

    TypeClearClickListener(RepairShopListBaseFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.pendingTypeValues.clear();
        fragment.typeAdapter.notifyDataSetChanged();
    }
}

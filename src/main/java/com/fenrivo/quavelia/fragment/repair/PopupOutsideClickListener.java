package com.fenrivo.quavelia.fragment.repair;

import android.view.View;

/**
 * A tap beside the filter's list closes the popup.
 */
class PopupOutsideClickListener implements View.OnClickListener {
    private final RepairShopListBaseFragment<?> fragment;

    PopupOutsideClickListener(RepairShopListBaseFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.filterPopup.dismiss();
    }
}

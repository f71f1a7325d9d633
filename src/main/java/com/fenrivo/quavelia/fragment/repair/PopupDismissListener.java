/*
 * Turns off the selected state of the region or type tab label when a filter popup closes, picking
 * the label by the layout id the listener was built with, then runs the optional dismiss callback.
 * Any other layout id only runs the callback.
 */
package com.fenrivo.quavelia.fragment.repair;

import android.widget.PopupWindow;

import com.fenrivo.quavelia.R;

/**
 * A filter popup closed: its tab label is no longer marked open, and the popup's own callback runs.
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
    private final RepairShopListBaseFragment<?> fragment;
    /**
     * Layout id of the filter tab this popup belongs to. Only R.id.ll_filter_region and
     * R.id.ll_filter_type change a label.
     */
    private final int viewType;
    private final RepairShopListBaseFragment.DismissCallback callback;

    PopupDismissListener(RepairShopListBaseFragment<?> fragment, int viewType, RepairShopListBaseFragment.DismissCallback callback) {
        this.fragment = fragment;
        this.viewType = viewType;
        this.callback = callback;
    }

    @Override
    public void onDismiss() {
        if (viewType == R.id.ll_filter_region) {
            fragment.regionNameText.setSelected(false);
        } else if (viewType == R.id.ll_filter_type) {
            fragment.typeNameText.setSelected(false);
        }
        // The callback may be null, for a popup that needs nothing more on close.
        if (callback != null) {
            callback.onDismiss();
        }
    }
}

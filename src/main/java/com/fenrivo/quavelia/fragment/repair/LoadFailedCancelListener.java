package com.fenrivo.quavelia.fragment.repair;

import android.content.DialogInterface;

/**
 * "Cancel" when the filters can't be had: only closes the prompt.
 */
class LoadFailedCancelListener implements DialogInterface.OnClickListener {
    private final RepairShopListBaseFragment<?> fragment;

    LoadFailedCancelListener(RepairShopListBaseFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

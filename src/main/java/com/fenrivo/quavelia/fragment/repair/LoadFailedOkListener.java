package com.fenrivo.quavelia.fragment.repair;

import android.content.DialogInterface;

/**
 * "OK" when the filters can't be had: asks the server again for the part that failed.
 */
class LoadFailedOkListener implements DialogInterface.OnClickListener {
    private final RepairShopListBaseFragment<?> fragment;
    private final boolean isProvinceFailed;

    LoadFailedOkListener(RepairShopListBaseFragment<?> fragment, boolean isProvinceFailed) {
        this.fragment = fragment;
        this.isProvinceFailed = isProvinceFailed;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.fetchFilterData(isProvinceFailed, !isProvinceFailed);
    }
}

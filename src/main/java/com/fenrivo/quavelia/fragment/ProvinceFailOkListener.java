/*
 * Positive button of the province load-failure dialog: asks the mailing-address fragment to
 * request the province list from the server again.
 */
package com.fenrivo.quavelia.fragment;

import android.content.DialogInterface;

/**
 * 省市列表取不到时的“确定”：再要一次。
 */
class ProvinceFailOkListener implements DialogInterface.OnClickListener {
    private final MailingAddressFragment fragment;

    ProvinceFailOkListener(MailingAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.requestProvinceList();
    }
}

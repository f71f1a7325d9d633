/*
 * Negative button of the province load-failure dialog on the mailing-address screen; it adds no
 * action, so the dialog closes and no retry is made.
 */
package com.fenrivo.quavelia.fragment;

import android.content.DialogInterface;

/**
 * 省市列表取不到时的“取消”：只关闭提示。
 */
class ProvinceFailCancelListener implements DialogInterface.OnClickListener {
    private final MailingAddressFragment fragment;

    ProvinceFailCancelListener(MailingAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

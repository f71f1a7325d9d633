/*
 * Cancel button of the province wheel: it dismisses the dialog held by DialogHelper for the
 * activity and leaves the selection fields as they were.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;

import com.fenrivo.quavelia.utils.DialogHelper;

/**
 * 省份滚轮的“取消”：关闭滚轮。
 */
class WheelCancelListener implements View.OnClickListener {
    private final MailingAddressFragment fragment;

    WheelCancelListener(MailingAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.getInstance().dismissDialog(fragment.getActivity());
    }
}

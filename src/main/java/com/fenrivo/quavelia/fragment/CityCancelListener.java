/*
 * Cancel on MailingAddressFragment's city wheel: it dismisses the dialog through DialogHelper for
 * the fragment's activity and changes nothing else, so whatever the button showed stays.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;

import com.fenrivo.quavelia.utils.DialogHelper;

/**
 * 城市滚轮的“取消”：关闭滚轮，按钮留着省名。
 */
class CityCancelListener implements View.OnClickListener {
    private final MailingAddressFragment fragment;

    CityCancelListener(MailingAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.getInstance().dismissDialog(fragment.getActivity());
    }
}

/*
 * Cancel button of the province wheel: dismisses the dialog without reading the wheel, so the
 * fragment's selection stays as it was.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;

import com.fenrivo.quavelia.utils.DialogHelper;

/**
 * 滚轮的“取消”：关闭滚轮，不做修改。
 */
class ProvinceCancelClick implements View.OnClickListener {
    private final EditUserInfoFragment fragment;

    ProvinceCancelClick(EditUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.getInstance().dismissDialog(fragment.getActivity());
    }
}

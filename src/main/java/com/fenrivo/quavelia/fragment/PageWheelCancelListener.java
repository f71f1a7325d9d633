/*
 * Closes the page wheel dialog through DialogHelper with the fragment's activity, and changes
 * nothing else.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;

import com.fenrivo.quavelia.utils.DialogHelper;

/**
 * 选页滚轮的“取消”：关闭滚轮。
 */
class PageWheelCancelListener implements View.OnClickListener {
    private final NewThreadDetailWebFragment fragment;

    PageWheelCancelListener(NewThreadDetailWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.getInstance().dismiss(fragment.getActivity());
    }
}

/*
 * Confirms a page chosen on a wheel dialog. It closes the dialog, reads the selected adapter item
 * as a page number, and loads that page of the thread. In author mode it uses the author-only URL;
 * otherwise it uses the full thread URL.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;

import com.fenrivo.cehomesdk.uicomp.wheel.WheelView;
import com.fenrivo.quavelia.adapter.MachineAdapter;
import com.fenrivo.quavelia.utils.DialogHelper;

/**
 * 选定页码：关闭滚轮，载入那一页。
 */
class PageWheelConfirmListener implements View.OnClickListener {
    private final NewThreadDetailWebFragment fragment;
    private final WheelView wheel;
    private final MachineAdapter adapter;

    PageWheelConfirmListener(NewThreadDetailWebFragment fragment, WheelView wheel, MachineAdapter adapter) {
        this.fragment = fragment;
        this.wheel = wheel;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.getInstance().dismiss(fragment.getActivity());
        // The wheel index picks an adapter item whose text is parsed as an int; if the item at
        // index 2 is "3", page 3 is loaded, and text that is not a number throws
        // NumberFormatException.
        int page = Integer.parseInt(adapter.getItem(wheel.getCurrentItem()));
        fragment.loadPage(fragment.pageType == NewThreadDetailWebFragment.PAGE_TYPE_AUTHOR
                ? fragment.threadEntity.getThreadUrlAuthor() : fragment.threadEntity.getThreadUrl(), page);
    }
}

/*
 * Handles a long press on a draft row.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * 长按一份草稿：进入编辑模式并勾选它。
 */
class DraftItemLongClickListener implements AdapterView.OnItemLongClickListener {
    private final DraftBoxFragment fragment;

    DraftItemLongClickListener(DraftBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // If edit mode is already on, a long press changes nothing.
        if (!fragment.editMode) {
            fragment.enterEditMode(position);
        }
        // Returning true consumes the press, so no ordinary click follows it.
        return true;
    }
}

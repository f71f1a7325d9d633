/*
 * Toggles a row's checked state on tap, but only while the reply adapter is in edit mode. Outside
 * edit mode this listener does nothing.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选择状态下点一行：选上或取消。
 */
class ReplyMineItemClickListener implements AdapterView.OnItemClickListener {
    private final MessageReplyMineFrament fragment;

    ReplyMineItemClickListener(MessageReplyMineFrament fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.adapter.inEditMode) {
            // remove reports whether the position was already checked. A false result means it was
            // not, so it gets added: one tap toggles the row. The set holds positions, not
            // entries.
            if (!fragment.adapter.checkedItems.remove(position)) {
                fragment.adapter.checkedItems.add(position);
            }
            fragment.adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Base for lists that use the item_message row, where subclasses bind the text fields and call
 * check to place the edit check box.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.fenrivo.quavelia.R;

import java.util.List;

/**
 * 消息一类列表的行（item_message）：子类在 bind 里写各栏，可勾选的行用 check 摆勾选框。
 */
public abstract class MessageRowAdapter<T> extends RowAdapter<T> {
    protected MessageRowAdapter(Context context, List<T> items) {
        super(context, items, R.layout.item_message);
    }

    /** 勾选框：编辑状态下显示。 */
    protected void check(View row, boolean editMode, boolean checked) {
        CheckBox check = (CheckBox) row.findViewById(R.id.cb_checked);
        // The checked state is set even while the box is hidden, so switching to edit mode shows
        // the right boxes after a rebind.
        check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        check.setChecked(checked);
    }
}

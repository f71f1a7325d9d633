/*
 * Shared helper that styles a drawer option's name as selected or not.
 */
package com.fenrivo.zalnevo.league.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenrivo.zalnevo.searchlist.R;

/**
 * 侧拉栏选项行的名字：选中的用 c1 色并在右边带勾，其余用 c8 色、不带勾。
 */
public final class FilterItemSelectedMark {

    /**
     * Private so the class cannot be instantiated and is used only through its static method.
     */
    private FilterItemSelectedMark() {
    }

    public static void mark(Context context, TextView name, boolean selected) {
        if (selected) {
            name.setTextColor(ContextCompat.getColor(context, R.color.c1));
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_filter_item_selected);
            // setCompoundDrawables uses the drawable's own bounds, so without them the tick would
            // have zero size and not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            name.setCompoundDrawables(null, null, drawable, null);
        } else {
            name.setTextColor(ContextCompat.getColor(context, R.color.c8));
            // Clearing the drawable matters in recycled rows, which would otherwise keep a tick
            // from an earlier bind.
            name.setCompoundDrawables(null, null, null, null);
        }
    }
}

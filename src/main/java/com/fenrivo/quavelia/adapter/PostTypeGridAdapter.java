/*
 * Grid of thread types in which the root of the layout is itself a TextView, so bind casts the row
 * directly and sets its text.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.teibaobeibbs.dao.PostTypeEntity;

import java.util.List;

/**
 * 帖子类型的格子，正在看的类型（selectedTypeId）选中。
 */
public class PostTypeGridAdapter extends RowAdapter<PostTypeEntity> {
    private final int selectedTypeId;

    public PostTypeGridAdapter(Context context, List<PostTypeEntity> items, int selectedTypeId) {
        super(context, items, R.layout.item_post_type);
        this.selectedTypeId = selectedTypeId;
    }

    @Override
    protected void bind(View row, PostTypeEntity type, int position) {
        ((TextView) row).setText(type.getTypeName());
        // Selection is set true or false on every bind, so a recycled cell never keeps an old
        // highlight; only the type whose id equals selectedTypeId is selected.
        row.setSelected(type.getTypeId() == selectedTypeId);
    }
}

/*
 * Feeds a wheel picker with key-value options, showing each option's value, while callers can read
 * the whole entity through getItem.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;

import com.fenrivo.quavelia.model.entity.KeyValueEntity;

import java.util.List;

/**
 * 滚轮上的一组选项（显示各项的 value）。
 */
public class WheelOptionAdapter extends WheelTextAdapter<KeyValueEntity> {
    public WheelOptionAdapter(Context context, List<KeyValueEntity> items) {
        super(context, items);
    }

    @Override
    protected String text(KeyValueEntity item) {
        return item.getValue();
    }
}

package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrivo.cehomesdk.uicomp.wheel.WheelView;
import com.fenrivo.quavelia.model.entity.KeyValueEntity;

import java.util.List;

/**
 * 滚轮上的一组选项（显示各项的 value）。
 */
public class WheelOptionAdapter implements WheelView.WheelViewAdapter {
    private final Context context;
    private final List<KeyValueEntity> items;

    public WheelOptionAdapter(Context context, List<KeyValueEntity> items) {
        this.context = context;
        this.items = items;
    }

    public KeyValueEntity getItem(int index) {
        return items.get(index);
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 16, 0, 16);
        view.setText(items.get(index).getValue());
        return view;
    }
}

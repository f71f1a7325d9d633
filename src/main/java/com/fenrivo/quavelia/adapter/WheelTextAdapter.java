/*
 * Base for wheel pickers: the wheel asks getItemsCount and getItem for views, and subclasses
 * supply only the text of each item.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrivo.cehomesdk.uicomp.wheel.WheelView;

import java.util.List;

/**
 * 滚轮上的一组选项，各项显示 text(item)。
 */
public abstract class WheelTextAdapter<T> implements WheelView.WheelViewAdapter {
    private final Context context;
    private final List<T> items;

    protected WheelTextAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public T getItem(int index) {
        return items.get(index);
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Reuses the old view only when it is a TextView; the padding is 16 pixels top and bottom,
        // because setPadding takes pixels.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 16, 0, 16);
        view.setText(text(items.get(index)));
        return view;
    }

    protected abstract String text(T item);
}

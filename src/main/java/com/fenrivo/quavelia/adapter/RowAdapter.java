/*
 * Base for list adapters with a single layout. getView inflates a row only when no recycled view
 * is given, then calls the subclass's bind with the item and its position. Subclasses read items
 * and context directly, and selected maps a set of positions back to items.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 一种行布局的列表：没有旧行可用时按 layout 新建一行，子类在 bind 里写上这一项；selected 按列表的顺序取出记下的行。
 */
public abstract class RowAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final List<T> items;
    private final int layout;

    protected RowAdapter(Context context, List<T> items, int layout) {
        this.context = context;
        this.items = items;
        this.layout = layout;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps whatever the last bind left in it, so bind must set every view it
        // touches.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        bind(convertView, items.get(position), position);
        return convertView;
    }

    protected abstract void bind(View row, T item, int position);

    /** 勾选的项，按列表的顺序。 */
    protected List<T> selected(Set<Integer> positions) {
        List<T> selected = new ArrayList<>();
        for (int position : positions) {
            // Positions at or past the end are skipped; for example, position 5 is dropped when
            // only 3 items remain after a reload.
            if (position < items.size()) {
                selected.add(items.get(position));
            }
        }
        return selected;
    }
}

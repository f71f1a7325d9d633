/*
 * Shows a grid of emotion images from a name-to-drawable map and reports the tapped drawable and
 * its name. The names list is taken once from the map's keys, so it fixes the cell order and
 * count, while the map is still read on each getView to find the drawable.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 表情面板：每格一个表情，点一下交给 OnEmotionItemClickListener（图和名字）。
 */
public class EmotionAdapter extends BaseAdapter {

    public interface OnEmotionItemClickListener {
        void onEmotionItemClick(int drawable, String drawableName);
    }

    private final Context context;
    private final List<String> names;
    private final Map<String, Integer> emotions;
    private final OnEmotionItemClickListener listener;

    public EmotionAdapter(Context context, Map<String, Integer> emotions, OnEmotionItemClickListener listener) {
        this.context = context;
        this.emotions = emotions;
        // Cell order follows the map's key iteration order; keys added to the map later do not
        // appear, because this list is never rebuilt.
        this.names = new ArrayList<>(emotions.keySet());
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // Cells are 40 dp square; at density 2.0 that is 80 px.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER);
        final String name = names.get(position);
        // The result is unboxed here, so every name in the list must still map to a drawable.
        final int drawable = emotions.get(name);
        view.setImageResource(drawable);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEmotionItemClick(drawable, name);
            }
        });
        return view;
    }
}

/*
 * Fills the hot city grid, one cell per city name string, using the item_hot_city_name layout.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.quavelia.R;

import java.util.List;

/**
 * 热门城市的格子。
 */
public class HotCityAdapter extends RowAdapter<String> {
    public HotCityAdapter(Context context, List<String> items) {
        super(context, items, R.layout.item_hot_city_name);
    }

    @Override
    protected void bind(View row, String item, int position) {
        ((TextView) row.findViewById(R.id.tv_city_name)).setText(item);
    }
}

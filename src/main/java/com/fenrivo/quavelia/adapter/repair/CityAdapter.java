/*
 * Lists one province's cities on the filter row and highlights the city whose id equals the
 * selected one.
 */
package com.fenrivo.quavelia.adapter.repair;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.RowAdapter;
import com.fenrivo.quavelia.model.entity.CityEntity;

import java.util.List;

/**
 * 地区筛选里一个省的城市列表，选中的城市标出。
 */
public class CityAdapter extends RowAdapter<CityEntity> {
    private final CityEntity selectedCity;

    public CityAdapter(Context context, List<CityEntity> items, CityEntity selectedCity) {
        super(context, items, R.layout.item_repair_filter);
        this.selectedCity = selectedCity;
    }

    @Override
    protected void bind(View row, CityEntity city, int position) {
        TextView name = (TextView) row.findViewById(R.id.tv_filter_name);
        name.setText(city.getName());
        // With no selected city nothing is highlighted; selection is reset on each bind so
        // recycled rows drop old highlights.
        name.setSelected(selectedCity != null && selectedCity.getId() == city.getId());
    }
}

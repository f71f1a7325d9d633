/*
 * Lists provinces for the repair-shop area filter and holds the current province and city choice.
 * setSelected stores both and redraws, and the getters return their ids, with 0 meaning no choice.
 */
package com.fenrivo.quavelia.adapter.repair;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.RowAdapter;
import com.fenrivo.quavelia.model.entity.CityEntity;
import com.fenrivo.teibaobeibbs.dao.FilterProvinceEntity;

import java.util.List;

/**
 * 地区筛选的省份列表，记着选中的省和市（都为 0 时是本地，即按定位找附近的）。
 */
public class ProvinceAdapter extends RowAdapter<FilterProvinceEntity> {
    private FilterProvinceEntity selectedProvince;
    private CityEntity selectedCity;

    public ProvinceAdapter(Context context, List<FilterProvinceEntity> items) {
        super(context, items, R.layout.item_repair_filter);
    }

    public void setSelected(FilterProvinceEntity province, CityEntity city) {
        selectedProvince = province;
        selectedCity = city;
        notifyDataSetChanged();
    }

    public int getProvinceId() {
        // With nothing selected this returns 0, so bind highlights the province whose pid is 0;
        // with a city id of 0 as well, that is the local choice.
        return selectedProvince == null ? 0 : selectedProvince.getPid();
    }

    public int getCityId() {
        return selectedCity == null ? 0 : selectedCity.getId();
    }

    public CityEntity getSelectedCity() {
        return selectedCity;
    }

    @Override
    protected void bind(View row, FilterProvinceEntity province, int position) {
        TextView name = (TextView) row.findViewById(R.id.tv_filter_name);
        name.setText(province.getPname());
        // The comparison runs on every bind, so calling setSelected and redrawing moves the
        // highlight to the newly chosen province.
        name.setSelected(province.getPid() == getProvinceId());
    }
}

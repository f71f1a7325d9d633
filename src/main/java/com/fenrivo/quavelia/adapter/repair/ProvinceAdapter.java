package com.fenrivo.quavelia.adapter.repair;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.model.entity.CityEntity;
import com.fenrivo.teibaobeibbs.dao.FilterProvinceEntity;

import java.util.List;

/**
 * 地区筛选的省份列表，记着选中的省和市（都为 0 时是本地，即按定位找附近的）。
 */
public class ProvinceAdapter extends BaseAdapter {
    private final Context context;
    private final List<FilterProvinceEntity> list;
    private FilterProvinceEntity selectedProvince;
    private CityEntity selectedCity;

    public ProvinceAdapter(Context context, List<FilterProvinceEntity> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelected(FilterProvinceEntity province, CityEntity city) {
        selectedProvince = province;
        selectedCity = city;
        notifyDataSetChanged();
    }

    public int getProvinceId() {
        return selectedProvince == null ? 0 : selectedProvince.getPid();
    }

    public int getCityId() {
        return selectedCity == null ? 0 : selectedCity.getId();
    }

    public CityEntity getSelectedCity() {
        return selectedCity;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public FilterProvinceEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_repair_filter, parent, false);
        }
        FilterProvinceEntity province = list.get(position);
        TextView name = (TextView) convertView.findViewById(R.id.tv_filter_name);
        name.setText(province.getPname());
        name.setSelected(province.getPid() == getProvinceId());
        return convertView;
    }
}

package com.fenrivo.quavelia.adapter.repair;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.model.entity.CityEntity;

import java.util.List;

/**
 * 地区筛选里一个省的城市列表，选中的城市标出。
 */
public class CityAdapter extends BaseAdapter {
    private final Context context;
    private final List<CityEntity> list;
    private final CityEntity selectedCity;

    public CityAdapter(Context context, List<CityEntity> list, CityEntity selectedCity) {
        this.context = context;
        this.list = list;
        this.selectedCity = selectedCity;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CityEntity getItem(int position) {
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
        CityEntity city = list.get(position);
        TextView name = (TextView) convertView.findViewById(R.id.tv_filter_name);
        name.setText(city.getName());
        name.setSelected(selectedCity != null && selectedCity.getId() == city.getId());
        return convertView;
    }
}

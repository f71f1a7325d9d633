package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrivo.quavelia.R;

import java.util.List;

/**
 * 热门城市的格子。
 */
public class HotCityAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> list;

    public HotCityAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hot_city_name, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_city_name)).setText(list.get(position));
        return convertView;
    }
}

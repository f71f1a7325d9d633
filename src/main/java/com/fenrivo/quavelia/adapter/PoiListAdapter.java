package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.fenrivo.quavelia.R;

import java.util.List;

/**
 * 附近地点的行：地名。
 */
public class PoiListAdapter extends BaseAdapter {
    private final Context context;
    private final List<PoiInfo> pois;

    public PoiListAdapter(Context context, List<PoiInfo> pois) {
        this.context = context;
        this.pois = pois;
    }

    @Override
    public int getCount() {
        return pois.size();
    }

    @Override
    public PoiInfo getItem(int position) {
        return pois.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_machine_name, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_machine_name)).setText(pois.get(position).name);
        return convertView;
    }
}

package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.model.entity.CourierEntity;

import java.util.List;

/**
 * 物流记录的行：经过和时间。
 */
public class CourierAdapter extends BaseAdapter {
    private final Context context;
    private final List<CourierEntity> list;

    public CourierAdapter(Context context, List<CourierEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_courier_log, parent, false);
        }
        CourierEntity entity = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_courier_context)).setText(entity.getContext());
        ((TextView) convertView.findViewById(R.id.tv_courier_time)).setText(entity.getTime());
        return convertView;
    }
}

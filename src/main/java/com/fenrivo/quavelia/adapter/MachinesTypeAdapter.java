package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.model.entity.MachinesTypeEntity;

import java.util.List;

/**
 * 一个品牌的型号行：型号名。
 */
public class MachinesTypeAdapter extends BaseAdapter {
    private final Context context;
    private final List<MachinesTypeEntity> models;

    public MachinesTypeAdapter(Context context, List<MachinesTypeEntity> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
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
        ((TextView) convertView.findViewById(R.id.tv_machine_name)).setText(models.get(position).getName());
        return convertView;
    }
}

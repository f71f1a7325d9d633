package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.teibaobeibbs.dao.UserMachinesEntity;

import java.util.List;

/**
 * 机器品牌的行：品牌名。
 */
public class UserMachinesAdapter extends BaseAdapter {
    private final Context context;
    private final List<UserMachinesEntity> brands;

    public UserMachinesAdapter(Context context, List<UserMachinesEntity> brands) {
        this.context = context;
        this.brands = brands;
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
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
        ((TextView) convertView.findViewById(R.id.tv_machine_name)).setText(brands.get(position).getName());
        return convertView;
    }
}

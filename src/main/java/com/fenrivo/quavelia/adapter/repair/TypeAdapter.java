package com.fenrivo.quavelia.adapter.repair;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.model.entity.repair.FilterValueEntity;

import java.util.HashMap;
import java.util.List;

/**
 * 服务类型筛选的列表；选中的值（按 id）在 setSelectedValues 给的那个表里。
 */
public class TypeAdapter extends BaseAdapter {
    private final Context context;
    private final List<FilterValueEntity> list;
    private HashMap<Integer, FilterValueEntity> selectedValues = new HashMap<Integer, FilterValueEntity>();

    public TypeAdapter(Context context, List<FilterValueEntity> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelectedValues(HashMap<Integer, FilterValueEntity> selectedValues) {
        this.selectedValues = selectedValues;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public FilterValueEntity getItem(int position) {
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
        FilterValueEntity value = list.get(position);
        TextView name = (TextView) convertView.findViewById(R.id.tv_filter_name);
        name.setText(value.getValue());
        name.setSelected(value.getId() == 0 ? selectedValues.isEmpty() : selectedValues.containsKey(value.getId()));
        return convertView;
    }
}

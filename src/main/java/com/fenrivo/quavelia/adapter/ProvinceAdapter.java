package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrivo.cehomesdk.uicomp.wheel.WheelView;
import com.fenrivo.teibaobeibbs.dao.ProvinceAndCityEntity;

import java.util.List;

/**
 * 滚轮上的省份列表。
 */
public class ProvinceAdapter implements WheelView.WheelViewAdapter {
    private final Context context;
    private final List<ProvinceAndCityEntity> items;

    public ProvinceAdapter(Context context, List<ProvinceAndCityEntity> items) {
        this.context = context;
        this.items = items;
    }

    public ProvinceAndCityEntity getItem(int index) {
        return items.get(index);
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 16, 0, 16);
        view.setText(items.get(index).getProvinceName());
        return view;
    }
}

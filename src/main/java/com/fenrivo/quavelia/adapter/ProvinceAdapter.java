/*
 * Feeds a wheel picker with province names; WheelTextAdapter builds the views, and text returns
 * each entity's province name.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;

import com.fenrivo.teibaobeibbs.dao.ProvinceAndCityEntity;

import java.util.List;

/**
 * 滚轮上的省份列表。
 */
public class ProvinceAdapter extends WheelTextAdapter<ProvinceAndCityEntity> {
    public ProvinceAdapter(Context context, List<ProvinceAndCityEntity> items) {
        super(context, items);
    }

    @Override
    protected String text(ProvinceAndCityEntity item) {
        return item.getProvinceName();
    }
}

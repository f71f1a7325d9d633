/*
 * Supplies a city wheel with each CityEntity's name as its label, while the wheel plumbing lives
 * in WheelTextAdapter.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;

import com.fenrivo.quavelia.model.entity.CityEntity;

import java.util.List;

/**
 * 滚轮上的城市列表。
 */
public class CityAdapter extends WheelTextAdapter<CityEntity> {
    public CityAdapter(Context context, List<CityEntity> items) {
        super(context, items);
    }

    @Override
    protected String text(CityEntity item) {
        return item.getName();
    }
}

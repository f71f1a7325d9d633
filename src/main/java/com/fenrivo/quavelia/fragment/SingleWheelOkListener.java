/*
 * Confirms a city on the wheel opened for one province. The dialog is always closed first, then
 * the city at the wheel's current index sets locationValue and the visible label.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;

import com.fenrivo.cehomesdk.uicomp.wheel.WheelView;
import com.fenrivo.quavelia.adapter.WheelOptionAdapter;
import com.fenrivo.quavelia.model.entity.KeyValueEntity;
import com.fenrivo.quavelia.utils.DialogHelper;

/**
 * 城市滚轮按“确定”：选定这个城市（显示为“省 城市”）。
 */
class SingleWheelOkListener implements View.OnClickListener {
    private final SendJobThreadFragment fragment;
    private final WheelOptionAdapter adapter;
    private final WheelView wheelView;
    private final KeyValueEntity province;

    SingleWheelOkListener(SendJobThreadFragment fragment, WheelOptionAdapter adapter, WheelView wheelView, KeyValueEntity province) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.wheelView = wheelView;
        this.province = province;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.getInstance().dismiss();
        // With an empty city list the tap only closes the dialog and keeps the earlier choice.
        if (adapter.getItemsCount() == 0) {
            return;
        }
        KeyValueEntity city = adapter.getItem(wheelView.getCurrentItem());
        fragment.locationValue = city.getId();
        // The label joins the names with a space, e.g. province "A" and city "B" give "A B". Only
        // the city id is stored.
        fragment.locationView.setText(province.getValue() + " " + city.getValue());
    }
}

/*
 * On confirm, closes the wheel dialog and reads the province at the wheel's current index. A
 * province without packed city data becomes the chosen location directly. Otherwise its otherValue
 * is unpacked into a list and passed, with the province, to the fragment's static helper.
 */
package com.fenrivo.quavelia.fragment;

import android.text.TextUtils;
import android.view.View;

import com.fenrivo.cehomesdk.uicomp.wheel.WheelView;
import com.fenrivo.quavelia.adapter.WheelOptionAdapter;
import com.fenrivo.quavelia.model.entity.KeyValueEntity;
import com.fenrivo.quavelia.utils.DialogHelper;

/**
 * 地区滚轮按“下一步”：选中的省有城市的，接着出城市滚轮；没有的，就选定这个省。
 */
class LocationOkListener implements View.OnClickListener {
    private final SendJobThreadFragment fragment;
    private final WheelOptionAdapter adapter;
    private final WheelView wheelView;

    LocationOkListener(SendJobThreadFragment fragment, WheelOptionAdapter adapter, WheelView wheelView) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.wheelView = wheelView;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.getInstance().dismiss();
        // An empty adapter has no item at the current index, so the click only closes the dialog.
        if (adapter.getItemsCount() == 0) {
            return;
        }
        KeyValueEntity province = adapter.getItem(wheelView.getCurrentItem());
        // A null or empty otherValue marks a province with no cities, and its id and label are
        // stored as the final choice.
        if (TextUtils.isEmpty(province.getOtherValue())) {
            fragment.locationValue = province.getId();
            fragment.locationView.setText(province.getValue());
        } else {
            SendJobThreadFragment.access$1000(fragment, KeyValueEntity.unBoxing(province.getOtherValue()), province);
        }
    }
}

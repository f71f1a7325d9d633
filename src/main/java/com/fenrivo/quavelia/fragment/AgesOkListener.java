package com.fenrivo.quavelia.fragment;

import android.view.View;

import com.fenrivo.cehomesdk.uicomp.wheel.WheelView;
import com.fenrivo.quavelia.adapter.WheelOptionAdapter;
import com.fenrivo.quavelia.model.entity.KeyValueEntity;
import com.fenrivo.quavelia.utils.DialogHelper;

/**
 * 年龄滚轮按“确定”：选定滚轮上的一项。
 */
class AgesOkListener implements View.OnClickListener {
    private final SendJobThreadFragment fragment;
    private final WheelOptionAdapter adapter;
    private final WheelView wheelView;

    AgesOkListener(SendJobThreadFragment fragment, WheelOptionAdapter adapter, WheelView wheelView) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.wheelView = wheelView;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.getInstance().dismiss();
        if (adapter.getItemsCount() == 0) {
            return;
        }
        KeyValueEntity item = adapter.getItem(wheelView.getCurrentItem());
        fragment.agesValue = item.getId();
        fragment.agesView.setText(item.getValue());
    }
}

/*
 * OK button of SendJobThreadFragment's age wheel: it closes the dialog, then takes the adapter
 * item at the wheel's current position and writes its id and text into the fragment.
 */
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
    final SendJobThreadFragment fragment;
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
        // With an empty adapter there is no item at any position, so nothing is chosen and the
        // previous age stays.
        if (adapter.getItemsCount() == 0) {
            return;
        }
        chosen(adapter.getItem(wheelView.getCurrentItem()));
    }

    /** 记下选定的年龄。 */
    void chosen(KeyValueEntity item) {
        // agesValue keeps the item's id while the label shows its value text, so both must come
        // from the same item to stay in step.
        fragment.agesValue = item.getId();
        fragment.agesView.setText(item.getValue());
    }
}

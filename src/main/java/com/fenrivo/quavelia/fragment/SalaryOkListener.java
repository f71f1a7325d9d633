/*
 * Reuses AgesOkListener's confirm handling for the salary wheel and overrides only the step that
 * stores the chosen option.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.cehomesdk.uicomp.wheel.WheelView;
import com.fenrivo.quavelia.adapter.WheelOptionAdapter;
import com.fenrivo.quavelia.model.entity.KeyValueEntity;

/**
 * 薪资滚轮按“确定”：选定滚轮上的一项（同 AgesOkListener，记下的是薪资）。
 */
class SalaryOkListener extends AgesOkListener {

    SalaryOkListener(SendJobThreadFragment fragment, WheelOptionAdapter adapter, WheelView wheelView) {
        super(fragment, adapter, wheelView);
    }

    @Override
    void chosen(KeyValueEntity item) {
        fragment.salaryValue = item.getId();
        fragment.salaryView.setText(item.getValue());
    }
}

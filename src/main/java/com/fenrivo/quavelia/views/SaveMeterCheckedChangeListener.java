/*
 * Side-menu switch for the data-saving mode: each change of the checked state is written to
 * BbsGlobal straight away.
 */
package com.fenrivo.quavelia.views;

import android.widget.CompoundButton;

import com.fenrivo.quavelia.constants.BbsGlobal;

/**
 * 侧边菜单的省流量开关：保存省流量模式。
 */
class SaveMeterCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final SlidingMenuNotLoginView menuView;

    SaveMeterCheckedChangeListener(SlidingMenuNotLoginView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The switch state is passed on as it is; nothing is read back.
        BbsGlobal.getInstance().setSaveMeterMode(isChecked);
    }
}

/*
 * Writes every change of the data-saving switch straight to the global BbsGlobal setting. A
 * programmatic setChecked that changes the state triggers it too.
 */
package com.fenrivo.quavelia.fragment;

import android.widget.CompoundButton;

import com.fenrivo.quavelia.constants.BbsGlobal;

/**
 * 省流量开关：保存省流量模式。
 */
class SaveMeterListener implements CompoundButton.OnCheckedChangeListener {
    private final SettingFragment fragment;

    SaveMeterListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        BbsGlobal.getInstance().setSaveMeterMode(isChecked);
    }
}

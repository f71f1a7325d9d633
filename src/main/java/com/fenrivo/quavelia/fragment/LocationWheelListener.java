/*
 * Ignores every wheel movement, because LocationOkListener reads the wheel's current index when
 * the user confirms.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.cehomesdk.uicomp.wheel.WheelView;

/**
 * 地区滚轮转动时不做什么：选中的一项在按下“下一步”时才读（LocationOkListener）。
 */
class LocationWheelListener implements WheelView.OnWheelChangedListener {
    private final SendJobThreadFragment fragment;

    LocationWheelListener(SendJobThreadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
    }
}

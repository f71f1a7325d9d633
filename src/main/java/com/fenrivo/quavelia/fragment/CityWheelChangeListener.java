/*
 * Keeps the fragment's selectedProvinceName in step with the province wheel as it turns.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.cehomesdk.uicomp.wheel.WheelView;

/**
 * 省份滚轮转动时记下转到的省份名。
 */
class CityWheelChangeListener implements WheelView.OnWheelChangedListener {
    private final MailingAddressFragment fragment;

    CityWheelChangeListener(MailingAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // newValue is the wheel index and is used directly as an index into provinces, so the
        // wheel and the list must share order and length.
        fragment.selectedProvinceName = fragment.provinces.get(newValue).getProvinceName();
    }
}

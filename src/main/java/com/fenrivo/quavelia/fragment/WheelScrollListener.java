/*
 * Scroll listener for the province wheel on the profile page; when scrolling ends, it writes the
 * province at the wheel's index into addressView.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.cehomesdk.uicomp.wheel.WheelView;

/**
 * 省份滚轮停下时，地址栏先显示停在的省份。
 */
class WheelScrollListener implements WheelView.OnWheelScrollListener {
    private final EditUserInfoFragment fragment;

    WheelScrollListener(EditUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // The wheel index is used directly on provinces, so the two must hold the same order.
        fragment.addressView.setText(fragment.provinces.get(wheel.getCurrentItem()).getProvinceName());
    }
}

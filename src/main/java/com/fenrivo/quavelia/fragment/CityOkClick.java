/*
 * Handles the confirm button of the city picker dialog on the profile edit screen. It reads the
 * wheel's current city, closes the dialog, shows province and city joined by a Chinese enumeration
 * comma, and submits those two values.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;

import com.fenrivo.cehomesdk.uicomp.wheel.WheelView;
import com.fenrivo.quavelia.adapter.CityAdapter;
import com.fenrivo.quavelia.utils.DialogHelper;

/**
 * 选定城市：显示“省、市”并保存到服务器。
 */
class CityOkClick implements View.OnClickListener {
    private final EditUserInfoFragment fragment;
    private final CityAdapter adapter;
    private final WheelView wheel;

    CityOkClick(EditUserInfoFragment fragment, CityAdapter adapter, WheelView wheel) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.wheel = wheel;
    }

    @Override
    public void onClick(View v) {
        // selectedProvince must already be set by the province step before this click, because its
        // name is read two lines below.
        fragment.selectedCity = adapter.getItem(wheel.getCurrentItem());
        DialogHelper.getInstance().dismissDialog(fragment.getActivity());
        String province = fragment.selectedProvince.getProvinceName();
        String city = fragment.selectedCity.getName();
        // For example, province Hebei and city Shijiazhuang appear as "Hebei、Shijiazhuang".
        fragment.addressView.setText(province + "、" + city);
        fragment.submitUserInfo(province, city, null, null, null, null, null);
    }
}

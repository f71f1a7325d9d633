/*
 * Handles the confirm button of the city wheel on the mailing address screen. It stores the chosen
 * city entity and its name on the fragment, writes province plus city onto the city button, and
 * closes the dialog.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;

import com.fenrivo.cehomesdk.uicomp.wheel.WheelView;
import com.fenrivo.quavelia.adapter.CityAdapter;
import com.fenrivo.quavelia.utils.DialogHelper;

/**
 * 选定城市：地址按钮显示省和市（连写，地址里的空格分开省市和详细地址）。
 */
class CityOkListener implements View.OnClickListener {
    private final MailingAddressFragment fragment;
    private final CityAdapter adapter;
    private final WheelView wheel;

    CityOkListener(MailingAddressFragment fragment, CityAdapter adapter, WheelView wheel) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.wheel = wheel;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedCity = adapter.getItem(wheel.getCurrentItem());
        fragment.selectedCityName = fragment.selectedCity.getName();
        // No separator is inserted, so province Guangdong and city Shenzhen read
        // "GuangdongShenzhen". selectedProvince must be set before this click.
        fragment.cityButton.setText(fragment.selectedProvince.getProvinceName() + fragment.selectedCityName);
        DialogHelper.getInstance().dismissDialog(fragment.getActivity());
    }
}

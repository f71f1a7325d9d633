/*
 * OK button of the province wheel. It reads the item under the wheel, stores it with its name and
 * cities on the fragment, closes the dialog, then opens the city wheel.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;

import com.fenrivo.cehomesdk.uicomp.wheel.WheelView;
import com.fenrivo.quavelia.adapter.ProvinceAdapter;
import com.fenrivo.quavelia.model.entity.CityEntity;
import com.fenrivo.quavelia.utils.DialogHelper;

/**
 * 选定省份：接着显示它的城市滚轮。
 */
class WheelOkListener implements View.OnClickListener {
    private final MailingAddressFragment fragment;
    private final ProvinceAdapter adapter;
    private final WheelView wheel;

    WheelOkListener(MailingAddressFragment fragment, ProvinceAdapter adapter, WheelView wheel) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.wheel = wheel;
    }

    @Override
    public void onClick(View v) {
        // Uses the wheel's current index into the adapter, so both must list the same provinces.
        fragment.selectedProvince = adapter.getItem(wheel.getCurrentItem());
        fragment.selectedProvinceName = fragment.selectedProvince.getProvinceName();
        fragment.cities = CityEntity.unBoxing(fragment.selectedProvince.getCityList());
        // Closed before showCityWheel opens the next dialog.
        DialogHelper.getInstance().dismissDialog(fragment.getActivity());
        fragment.showCityWheel(fragment.cities);
    }
}

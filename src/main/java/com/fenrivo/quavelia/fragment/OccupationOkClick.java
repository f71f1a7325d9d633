/*
 * Takes the occupation string at the wheel's current index, closes the dialog, shows the value in
 * the fragment and submits it to the server.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;

import com.fenrivo.cehomesdk.uicomp.wheel.WheelView;
import com.fenrivo.quavelia.adapter.MachineAdapter;
import com.fenrivo.quavelia.utils.DialogHelper;

/**
 * 选定职业：显示并保存到服务器。
 */
class OccupationOkClick implements View.OnClickListener {
    private final EditUserInfoFragment fragment;
    private final MachineAdapter adapter;
    private final WheelView wheel;

    OccupationOkClick(EditUserInfoFragment fragment, MachineAdapter adapter, WheelView wheel) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.wheel = wheel;
    }

    @Override
    public void onClick(View v) {
        String occupation = adapter.getItem(wheel.getCurrentItem());
        DialogHelper.getInstance().dismissDialog(fragment.getActivity());
        fragment.occupationView.setText(occupation);
        // Occupation goes in the third position, and null fills every other position.
        fragment.submitUserInfo(null, null, occupation, null, null, null, null);
    }
}

/*
 * Lets the model picker reach EditEquipmentActivity: going back to the brand page, going back to
 * device info, and closing the drawers are each forwarded only while the host is that activity and
 * not finishing.
 */
package com.fenrivo.ownerservice.fragment;

import com.fenrivo.ownerservice.activity.EditEquipmentActivity;

public class EditSelectModel extends BbsEqSelectModelFragment {

    @Override
    public void switchBackBrandFragment() {
        // With no matching host, the call is dropped.
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof EditEquipmentActivity) {
            ((EditEquipmentActivity) getActivity()).switchBackBrandFragment();
        }
    }

    @Override
    public void switchBackDeviceInfoFragment() {
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof EditEquipmentActivity) {
            ((EditEquipmentActivity) getActivity()).switchBackDeviceInfoFragment();
        }
    }


    @Override
    public void closeDrawers() {
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof EditEquipmentActivity) {
            ((EditEquipmentActivity) getActivity()).closeDrawers();
        }
    }
}

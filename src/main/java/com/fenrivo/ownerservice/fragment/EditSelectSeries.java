/*
 * Links the series picker to EditEquipmentActivity: back goes to the brand page and a chosen
 * series goes to switchModel, each only while the host is that activity and not finishing.
 */
package com.fenrivo.ownerservice.fragment;

import com.fenrivo.ownerservice.activity.EditEquipmentActivity;

public class EditSelectSeries extends BbsEqSelectSeriesFragment {

    @Override
    public void onBackClick() {
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof EditEquipmentActivity) {
            ((EditEquipmentActivity) getActivity()).switchBackBrandFragment();
        }
    }

    @Override
    public void switchModel(String categoryId, String brandId, String brandName, String seriesId,  String seriesName, boolean isNextIntent) {
        // isNextIntent is passed through unchanged; the base class always sends false.
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof EditEquipmentActivity) {
            ((EditEquipmentActivity) getActivity()).switchModel(categoryId,brandId,brandName,seriesId,seriesName,isNextIntent);
        }
    }
}

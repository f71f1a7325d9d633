/*
 * Links the brand picker to EditEquipmentActivity: choosing a brand, choosing a model and going
 * back are each forwarded to that activity.
 */
package com.fenrivo.ownerservice.fragment;

import com.fenrivo.ownerservice.activity.EditEquipmentActivity;

public class EditSelectBrand extends BbsEqSelectBrandFragment {

    @Override
    public void switchSeries(String categoryId, String brandId, String brandName, boolean isNextIntent) {
        // Each forward runs only while the host is an EditEquipmentActivity that is not finishing;
        // otherwise the call does nothing.
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof EditEquipmentActivity) {
            ((EditEquipmentActivity) getActivity()).switchSeries(categoryId,brandId,brandName,isNextIntent);
        }
    }

    @Override
    public void onBackClick() {
        // Back goes to switchBackCatergoryFragment on the host.
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof EditEquipmentActivity) {
            ((EditEquipmentActivity) getActivity()).switchBackCatergoryFragment();
        }
    }

    @Override
    public void switchModel(String categoryId, String brandId, String brandName, String seriesId,  String seriesName, boolean isNextIntent) {
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof EditEquipmentActivity) {
            ((EditEquipmentActivity) getActivity()).switchModel(categoryId,brandId,brandName,seriesId,seriesName,isNextIntent);
        }
    }

}

/*
 * Links the category picker to EditEquipmentActivity, forwarding the chosen category and the child
 * category to switchBrand.
 */
package com.fenrivo.ownerservice.fragment;

import com.fenrivo.ownerservice.activity.EditEquipmentActivity;

public class EditSelectCategory extends BbsEqSelectCategoryFragment {

    @Override
    public void switchBrand(String categoryId, String categoryName, String childCategoryId) {
        // Ignored unless the host is an EditEquipmentActivity that is not finishing.
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof EditEquipmentActivity) {
            ((EditEquipmentActivity) getActivity()).switchBrand(categoryId,categoryName,childCategoryId);
        }
    }

    @Override
    public void onBackClick() {
        // Back forwards to closeDrawers instead of to an earlier picker.
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof EditEquipmentActivity) {
            ((EditEquipmentActivity) getActivity()).closeDrawers();
        }
    }
}

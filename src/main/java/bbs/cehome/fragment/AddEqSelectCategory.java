/*
 * Category-selection step that forwards to the host AddEquipementActivity. Back closes the
 * drawers, and a chosen category passes its brand ID, category ID and name to the activity's
 * switchBrand. Calls are ignored when the fragment is detached, the activity is finishing, or the
 * host is another type.
 */
package bbs.cehome.fragment;

import bbs.cehome.activity.AddEquipementActivity;

import com.fenrivo.ownerservice.fragment.BbsEqSelectCategoryFragment;

public class AddEqSelectCategory extends BbsEqSelectCategoryFragment {

    @Override
    public void onBackClick() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (getActivity() instanceof AddEquipementActivity) {
                ((AddEquipementActivity) getActivity()).closeDrawers();
            }
        }
    }

    @Override
    public void switchBrand(String brandID, String categoryId, String Name) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (getActivity() instanceof AddEquipementActivity) {
                ((AddEquipementActivity) getActivity()).switchBrand(brandID, categoryId, Name);
            }
        }
    }
}

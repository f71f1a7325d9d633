/*
 * Brand-selection step of the add-equipment flow that hands all navigation to the host activity.
 * Back returns to the category step, and a chosen brand moves on to either the series step or the
 * model step, with the forceSelectSeries flag passed through unchanged. Each call is dropped when
 * the fragment has no activity, the activity is finishing, or the host is not
 * AddEquipementActivity.
 */
package bbs.cehome.fragment;

import bbs.cehome.activity.AddEquipementActivity;

import com.fenrivo.ownerservice.fragment.BbsEqSelectBrandFragment;

public class AddEqSelectBrand extends BbsEqSelectBrandFragment {

    /**
     * Back goes to the category picker rather than closing the screen.
     */
    @Override
    public void onBackClick() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (getActivity() instanceof AddEquipementActivity) {
                ((AddEquipementActivity) getActivity()).switchBackCatergoryFragment();
            }
        }
    }

    @Override
    public void switchSeries(String brandID, String brandName, String categoryId, boolean forceSelectSeries) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (getActivity() instanceof AddEquipementActivity) {
                ((AddEquipementActivity) getActivity()).switchSeries(brandID, brandName, categoryId, forceSelectSeries);
            }
        }
    }

    @Override
    public void switchModel(String brandID, String brandName, String seriesID, String categoryId, String categoryName, boolean forceSelectSeries) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (getActivity() instanceof AddEquipementActivity) {
                ((AddEquipementActivity) getActivity()).switchModel(brandID, brandName, seriesID, categoryId, categoryName, forceSelectSeries);
            }
        }
    }
}

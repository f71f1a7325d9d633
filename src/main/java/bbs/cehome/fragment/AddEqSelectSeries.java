/*
 * Series-selection step that forwards to the host AddEquipementActivity. Back returns to the brand
 * step, and a chosen series moves on to the model step with forceSelectModel passed through
 * unchanged. Each call is skipped when the fragment is detached, its activity is finishing, or the
 * host is another activity type.
 */
package bbs.cehome.fragment;

import bbs.cehome.activity.AddEquipementActivity;

import com.fenrivo.ownerservice.fragment.BbsEqSelectSeriesFragment;

public class AddEqSelectSeries extends BbsEqSelectSeriesFragment {

    @Override
    public void onBackClick() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (getActivity() instanceof AddEquipementActivity) {
                ((AddEquipementActivity) getActivity()).switchBackBrandFragment();
            }
        }
    }

    @Override
    public void switchModel(String brandID, String brandName, String seriesID, String categoryId, String categoryName, boolean forceSelectModel) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (getActivity() instanceof AddEquipementActivity) {
                ((AddEquipementActivity) getActivity()).switchModel(brandID, brandName, seriesID, categoryId, categoryName, forceSelectModel);
            }
        }
    }
}

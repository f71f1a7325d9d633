/*
 * Model-selection step whose three navigation callbacks each relay to the method of the same name
 * on the host AddEquipementActivity, so the activity decides which step shows next. Nothing
 * happens when the fragment has no activity, the activity is finishing, or the host is another
 * type. Back handling here has two targets, the brand step and the device info step, instead of
 * one.
 */
package bbs.cehome.fragment;

import bbs.cehome.activity.AddEquipementActivity;

import com.fenrivo.ownerservice.fragment.BbsEqSelectModelFragment;

public class AddEqSelectModel extends BbsEqSelectModelFragment {

    @Override
    public void closeDrawers() {
        if (getActivity() != null&& !getActivity().isFinishing()) {
            if (getActivity() instanceof AddEquipementActivity) {
                ((AddEquipementActivity)getActivity()).closeDrawers();
            }
        }
    }

    @Override
    public void switchBackBrandFragment() {
        if (getActivity() != null&& !getActivity().isFinishing()) {
            if (getActivity() instanceof AddEquipementActivity) {
                ((AddEquipementActivity)getActivity()).switchBackBrandFragment();
            }
        }
    }

    @Override
    public void switchBackDeviceInfoFragment() {
        if (getActivity() != null&& !getActivity().isFinishing()) {
            if (getActivity() instanceof AddEquipementActivity) {
                ((AddEquipementActivity)getActivity()).switchBackDeviceInfoFragment();
            }
        }
    }
}

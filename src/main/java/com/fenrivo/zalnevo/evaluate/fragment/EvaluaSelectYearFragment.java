/*
 * Supplies the work-year selection list with its title, and reports back navigation and the chosen
 * index on the default bus. Shortly after a pick, it closes the drawers of the hosting evaluation
 * activity.
 */
package com.fenrivo.zalnevo.evaluate.fragment;

import android.os.Bundle;

import fenrivo.sdk.rxbus.FenrivoBus;
import com.fenrivo.zalnevo.evaluate.activity.EvaluateActivity;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.fragment.SelectYearBaseListFragment;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 工作年限Fragment
 */
public class EvaluaSelectYearFragment extends SelectYearBaseListFragment {

    public static final String BUS_SELECT_YEAR_TAG = "BusSelectYearTag";
    public static final String INTENT_EXTER_SELECT_INDEX = "CurrentSelectIndex";

    @Override
    protected String getPageTitle() {
        return getString(R.string.work_year_limit);
    }

    @Override
    protected void onNavBack() {
        FenrivoBus.getDefault().post("busBack", getClass().getSimpleName());
    }

    @Override
    protected void postSelectedYear(Integer currentSelectedIndex) {
        FenrivoBus.getDefault().post(BUS_SELECT_YEAR_TAG, currentSelectedIndex);
        Observable.timer(200L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof EvaluateActivity) {
                    EvaluateActivity windowActivity = (EvaluateActivity) getActivity();
                    windowActivity.closeDrawers();
                }
            }
        });
    }

    /**
     * The index is stored under the literal key "YearValue", so whoever reads this bundle must use
     * that same key.
     */
    public static Bundle buildBundle(int currentSelectedIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt("YearValue", currentSelectedIndex);
        return bundle;
    }
}

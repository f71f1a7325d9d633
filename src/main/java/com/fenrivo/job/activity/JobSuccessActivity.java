/*
 * Hosts one JobSuccessFragment inside a toolbar screen. Callers build the launching Intent with
 * buildIntent. The base class asks this class for the fragment class, its container and its
 * arguments, and getPrimaryFragmentArguments turns the Intent extras back into the fragment's
 * bundle. The toolbar home button and the system back key both forward to the fragment's Back
 * method.
 */
package com.fenrivo.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.fenrivo.cehomemodel.activity.BaseToolbarActivity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.job.R;
import com.fenrivo.job.entity.Constant;
import com.fenrivo.job.fragment.JobSuccessFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class JobSuccessActivity extends BaseToolbarActivity {

    /**
     * Index passed to switchPrimaryFragment; the index-taking hooks below ignore their argument,
     * so any value yields the same fragment class and container.
     */
    private static final int DEFAULT_FRAGMENT_INDEX = 1;
    private String areaCode;
    private String deviceType;
    private String area;
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_stub);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(DEFAULT_FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int indexAnnouncementCurrent) {
        return JobSuccessFragment.class;
    }

    /**
     * Reads the four extras written by buildIntent. A string extra that StringUtil.isNull flags is
     * replaced by "", and a missing type falls back to 0. The bundle takes areaCode, deviceType,
     * area in that order, while buildIntent takes area first, so arguments must be matched by
     * name.
     */
    @Override
    protected Bundle getPrimaryFragmentArguments(int indexAnnouncementCurrent) {
        areaCode = StringUtil.isNull(getIntent().getStringExtra(Constant.JOB_AREACODE)) ? "" :
                getIntent().getStringExtra(Constant.JOB_AREACODE);
        deviceType = StringUtil.isNull(getIntent().getStringExtra(Constant.JOB_DEVICETYPE)) ? "" :
                getIntent().getStringExtra(Constant.JOB_DEVICETYPE);
        area = StringUtil.isNull(getIntent().getStringExtra(Constant.JOB_AREA)) ? "" :
                getIntent().getStringExtra(Constant.JOB_AREA);
        type = getIntent().getIntExtra(Constant.JOB_SUCC_TYPE, 0);
        return JobSuccessFragment.buildBundle(areaCode, deviceType, area, type);
    }
    /**
     * The home button is consumed here without reaching super, after the fragment's Back has run;
     * other items go to the base class. Both paths report the item to Sensors tracking.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()== android.R.id.home){
            if (mCurrentPrimaryFragment instanceof JobSuccessFragment) {
                ((JobSuccessFragment) mCurrentPrimaryFragment).Back();
            }
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return onOptionsItemSelected;
    }
    /**
     * super.onBackPressed runs before the fragment's Back, so the fragment is told only after the
     * default back handling has started.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mCurrentPrimaryFragment instanceof JobSuccessFragment) {
            ((JobSuccessFragment) mCurrentPrimaryFragment).Back();
        }
    }


    @Override
    protected int getPrimaryFragmentStubId(int indexAnnouncementCurrent) {
        return R.id.fl_stub;
    }

    /**
     * Writes the extras that getPrimaryFragmentArguments reads back; succtype becomes the
     * fragment's type.
     */
    public static Intent buildIntent(Context context, String area, String areaCode, String deviceType, int succtype) {
        Intent intent = new Intent(context, JobSuccessActivity.class);
        intent.putExtra(Constant.JOB_AREA, area);
        intent.putExtra(Constant.JOB_AREACODE,areaCode);
        intent.putExtra(Constant.JOB_DEVICETYPE,deviceType);
        intent.putExtra(Constant.JOB_SUCC_TYPE, succtype);
        return intent;
    }

}

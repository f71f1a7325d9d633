/*
 * Shows JobPublishResumeOneFragment inside the shared stub layout through the primary-fragment
 * hooks of BaseToolbarActivity. The screen takes no extras: the fragment's arguments come from a
 * buildBundle that takes no arguments. The toolbar's home button and the system back key both go
 * to the fragment's Back(1).
 */
package com.fenrivo.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.fenrivo.cehomemodel.activity.BaseToolbarActivity;
import com.fenrivo.job.R;
import com.fenrivo.job.fragment.JobPublishResumeOneFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * First step of publishing a resume (person, device, salary, region).
 */
public class JobPublishResumeOneActivity extends BaseToolbarActivity {

    /**
     * getPrimaryFragmentClass ignores the position, so any index here yields the same fragment.
     */
    private static final int DEFAULT_FRAGMENT_INDEX = 1;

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
    protected Class<? extends Fragment> getPrimaryFragmentClass(int position) {
        return JobPublishResumeOneFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int position) {
        return JobPublishResumeOneFragment.buildBundle();
    }

    @Override
    protected int getPrimaryFragmentStubId(int position) {
        return R.id.fl_stub;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is consumed here and returns true, so super never sees it; the click is tracked on
        // both paths.
        if (item.getItemId() == android.R.id.home) {
            if (mCurrentPrimaryFragment instanceof JobPublishResumeOneFragment) {
                ((JobPublishResumeOneFragment) mCurrentPrimaryFragment).Back(1);
            }
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean onOptionsItemSelectedResult = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return onOptionsItemSelectedResult;
    }

    @Override
    public void onBackPressed() {
        // Without a super.onBackPressed call, leaving the screen depends on Back(1). If another
        // fragment is current, the key is ignored.
        if (mCurrentPrimaryFragment instanceof JobPublishResumeOneFragment) {
            ((JobPublishResumeOneFragment) mCurrentPrimaryFragment).Back(1);
        }
    }

    /**
     * No extras are put on the intent, which matches getPrimaryFragmentArguments reading none.
     */
    public static Intent buildIntent(Context context) {
        return new Intent(context, JobPublishResumeOneActivity.class);
    }
}

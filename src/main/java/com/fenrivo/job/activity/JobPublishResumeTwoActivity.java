/*
 * Shows JobPublishResumeTwoFragment inside the shared stub layout through the primary-fragment
 * hooks of BaseToolbarActivity. buildIntent puts the resume filled in so far under
 * Constant.JOB_RESUMEDETAIL. Because JobResumeDetailBean is Serializable, the whole bean travels
 * in the intent, and getPrimaryFragmentArguments hands it to the fragment's bundle. The toolbar's
 * home button and the system back key both go to the fragment's Back(1).
 */
package com.fenrivo.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.fenrivo.cehomemodel.activity.BaseToolbarActivity;
import com.fenrivo.job.entity.JobResumeDetailBean;
import com.fenrivo.job.R;
import com.fenrivo.job.entity.Constant;
import com.fenrivo.job.fragment.JobPublishResumeTwoFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Second step of publishing a resume (status, skills, videos); the first step hands over the resume it filled in.
 */
public class JobPublishResumeTwoActivity extends BaseToolbarActivity {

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
        return JobPublishResumeTwoFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int position) {
        // A missing extra reaches buildBundle as null, since getSerializableExtra returns null for
        // an absent key.
        return JobPublishResumeTwoFragment.buildBundle((JobResumeDetailBean) getIntent().getSerializableExtra(Constant.JOB_RESUMEDETAIL));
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
            if (mCurrentPrimaryFragment instanceof JobPublishResumeTwoFragment) {
                ((JobPublishResumeTwoFragment) mCurrentPrimaryFragment).Back(1);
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
        if (mCurrentPrimaryFragment instanceof JobPublishResumeTwoFragment) {
            ((JobPublishResumeTwoFragment) mCurrentPrimaryFragment).Back(1);
        }
    }

    /**
     * The key must match the one read in getPrimaryFragmentArguments, or the fragment gets null.
     */
    public static Intent buildIntent(Context context, JobResumeDetailBean bean) {
        Intent intent = new Intent(context, JobPublishResumeTwoActivity.class);
        intent.putExtra(Constant.JOB_RESUMEDETAIL, bean);
        return intent;
    }
}

/*
 * Hosts the daily sign-in screen. It sets the stub layout and title, then places one
 * SignInFragment into fl_stub with arguments from SignInFragment.buildBundle, independent of the
 * Intent. The home button closes the page, and menu selections are reported to
 * SensorsDataAutoTrackHelper.
 */
package com.fenrivo.cehomemodel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.fragment.SignInFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 每日签到页，承载SignInFragment
 */
public class SignInActivity extends BaseToolbarActivity {
    /**
     * The only index used; the hooks below ignore their index argument.
     */
    private final static int SIGN_IN_FRAGMENT_INDEX = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_stub);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        setTitleTxt(R.string.bbs_sign_in_title);
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(SIGN_IN_FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return SignInFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        // No Intent extras are read, so buildIntent needs none.
        return SignInFragment.buildBundle();
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fl_stub;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Home键关闭本页
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Tracked before returning so home clicks are recorded as well.
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean selected = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return selected;
    }

    public static Intent buildIntent(Context context) {
        return new Intent(context, SignInActivity.class);
    }
}

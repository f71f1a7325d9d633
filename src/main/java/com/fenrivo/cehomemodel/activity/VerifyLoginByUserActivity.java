/*
 * Hosts a two-step login verification screen in one fragment container. It starts on
 * VerfiyLoginByUserFragment and moves to VerifyLoginByMobileFragment when switchFramentByMobile is
 * called with a phone number. Each step is keyed by an int id, and the overrides below turn that
 * id into a fragment class and its argument Bundle; both steps use the same stub view. The extras
 * written by buildIntent are read back only when the mobile step's arguments are built. Back
 * navigation goes from the mobile step to the first step before the activity finishes.
 */
package com.fenrivo.cehomemodel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.MenuItem;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.fragment.VerfiyLoginByUserFragment;
import com.fenrivo.cehomemodel.fragment.VerifyLoginByMobileFragment;
import com.umeng.analytics.MobclickAgent;

public class VerifyLoginByUserActivity extends BaseToolbarActivity {
    /**
     * Step ids passed to switchPrimaryFragment; any other id gives a null class and null arguments
     * below.
     */
    private static final int VERIFY_LOGIN_FRAGMENT_CODE = 1;
    private static final int VERIFY_LOGIN_FRAGMENT_BY_MOBILE = 2;

    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_stub);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(VERIFY_LOGIN_FRAGMENT_CODE);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int id) {
        Class<? extends Fragment> cls = null;
        switch (id) {
            case VERIFY_LOGIN_FRAGMENT_CODE:
                cls = VerfiyLoginByUserFragment.class;
                break;
            case VERIFY_LOGIN_FRAGMENT_BY_MOBILE:
                cls = VerifyLoginByMobileFragment.class;
                break;
        }
        return cls;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int id) {
        Bundle bundle = null;
        switch (id) {
            case VERIFY_LOGIN_FRAGMENT_CODE:
                bundle = VerfiyLoginByUserFragment.buildBundle();
                break;
            case VERIFY_LOGIN_FRAGMENT_BY_MOBILE:
                // These keys must match the ones written in buildIntent; an absent string extra
                // yields null and an absent isLogin yields false. mobile holds whatever
                // switchFramentByMobile last stored.
                bundle = VerifyLoginByMobileFragment.buildBundle(mobile, getIntent().getBooleanExtra("isLogin", false), getIntent().getStringExtra("webViewUrl"), getIntent().getStringExtra("BusTag"));
                break;
        }
        return bundle;
    }

    @Override
    protected int getPrimaryFragmentStubId(int id) {
        return R.id.fl_stub;
    }

    public void switchFramentByMobile(String mobile) {
        // Stored before the switch so getPrimaryFragmentArguments already sees the new number when
        // it builds the mobile step's arguments.
        this.mobile = mobile;
        switchPrimaryFragment(VERIFY_LOGIN_FRAGMENT_BY_MOBILE);
    }

    public void changeTitle() {
        mTitle.setText(getString(R.string.bbs_verify_login_sub_title));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // On the mobile step, back restores the activity title, which changeTitle may have
        // replaced, and returns to the first step instead of closing.
        if (mCurrentPrimaryFragment instanceof VerifyLoginByMobileFragment) {
            mTitle.setText(getTitle());
            switchPrimaryFragment(VERIFY_LOGIN_FRAGMENT_CODE);
        } else {
            finish();
        }
    }

    public static Intent buildIntent(Context context) {
        return buildIntent(context, false, null, null);
    }
    public static Intent buildIntent(Context context, String busTag) {
        return buildIntent(context, false, null, busTag);
    }

    public static Intent buildIntent(Context context, boolean isLogin, String webViewUrl) {
        return buildIntent(context, isLogin, webViewUrl, null);
    }
    /**
     * Every overload ends here; arguments they leave out become false or null extras.
     */
    public static Intent buildIntent(Context context, boolean isLogin, String webViewUrl, String busTag) {
        Intent mIntent = new Intent(context, VerifyLoginByUserActivity.class);
        mIntent.putExtra("isLogin", isLogin);
        mIntent.putExtra("webViewUrl", webViewUrl);
        mIntent.putExtra("BusTag", busTag);
        return mIntent;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Forwards resume and pause to the analytics agent; the two calls are kept in pairs.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}

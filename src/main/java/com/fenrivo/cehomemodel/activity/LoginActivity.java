/*
 * Hosts the login flow in one fragment slot and switches among three fragments by numeric id. The
 * starting id comes from the defaultFragment extra; later switches come from fragments calling
 * switchFragmentByMobile. Each switch builds the fragment's arguments from the stored mobile and
 * the intent's login flag, web view URL and bus tag. A bus event named CloseLoginActivity finishes
 * the screen, and back from the mobile fragment returns to fragment 1 instead of closing. Outside
 * callers start it through SsoController rather than directly.
 */
package com.fenrivo.cehomemodel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import fenrivo.sdk.rxbus.FenrivoBus;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.fragment.LoginFragment;
import com.fenrivo.cehomemodel.fragment.VerfiyLoginByUserFragment;
import com.fenrivo.cehomemodel.fragment.VerifyLoginByMobileFragment;
import com.fenrivo.sso.SsoController;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import rx.Subscription;
import rx.functions.Action1;

public class LoginActivity extends BaseToolbarActivity {

    /**
     * Intent extra keys. The login flag, web view URL and bus tag are forwarded unchanged into
     * fragment arguments.
     */
    public static final String INTENT_IS_LOGIN = "isLogin";

    public static final String INTENT_WEBVIEW_URL = "webViewUrl";

    public static final String INTENT_BUS_TAG = "BusTag";

    /**
     * Holds the starting fragment id as a string, such as "2", which onCreate parses.
     */
    public static final String INTENT_DEF_FRAG = "defaultFragment";

    /**
     * Bus subscription that finishes the activity. It is released in onDestroy.
     */
    private Subscription mSubscription;

    private static final int VERIFY_LOGIN_FRAGMENT_CODE = 1;

    private static final int VERIFY_LOGIN_FRAGMENT_BY_MOBILE = 2;

    private static final int VERIFY_LOGIN_FRAGMENT_USER = 3;

    /**
     * Stays 1 when the extra is absent or not a number.
     */
    private int default_fragment_id = VERIFY_LOGIN_FRAGMENT_CODE;

    /**
     * Last mobile passed to switchFragmentByMobile. It is null until then, so fragment 1 gets its
     * no-argument bundle.
     */
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_stub);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        setTitleTxt("");
        // "2" selects fragment 2, while "abc" throws NumberFormatException and falls back to 1. An
        // unlisted number such as 7 is kept as parsed.
        if (TextUtils.isEmpty(getIntent().getStringExtra(INTENT_DEF_FRAG))) {
            default_fragment_id = VERIFY_LOGIN_FRAGMENT_CODE;
        } else {
            try {
                default_fragment_id = Integer.parseInt(getIntent().getStringExtra(INTENT_DEF_FRAG));
            } catch (NumberFormatException e) {
                default_fragment_id = VERIFY_LOGIN_FRAGMENT_CODE;
            }
        }
        // Any string posted under CloseLoginActivity finishes the screen unless it is already
        // finishing.
        mSubscription = FenrivoBus.getDefault()
                .register("CloseLoginActivity", String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                        if (isFinishing())
                            return;
                        finish();
                    }
                });
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(default_fragment_id);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
        // Returns null for ids outside 1 to 3.
        Class<? extends Fragment> clazz = null;
        switch (fragmentId) {
            case VERIFY_LOGIN_FRAGMENT_CODE:
                clazz = VerfiyLoginByUserFragment.class;
                break;
            case VERIFY_LOGIN_FRAGMENT_BY_MOBILE:
                clazz = VerifyLoginByMobileFragment.class;
                break;
            case VERIFY_LOGIN_FRAGMENT_USER:
                clazz = LoginFragment.class;
                break;
        }
        return clazz;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentId) {
        Bundle bundle = null;
        switch (fragmentId) {
            case VERIFY_LOGIN_FRAGMENT_CODE:
                // Without a mobile, fragment 1 gets its plain bundle. With one, it also gets the
                // login flag and web view URL, but unlike fragments 2 and 3 it gets no bus tag.
                bundle = TextUtils.isEmpty(mobile)
                        ? VerfiyLoginByUserFragment.buildBundle()
                        : VerfiyLoginByUserFragment.buildBundle(mobile, getIntent().getBooleanExtra(INTENT_IS_LOGIN, false), getIntent().getStringExtra(INTENT_WEBVIEW_URL));
                break;

            case VERIFY_LOGIN_FRAGMENT_BY_MOBILE:
                bundle = VerifyLoginByMobileFragment.buildBundle(mobile,
                        getIntent().getBooleanExtra(INTENT_IS_LOGIN,false),
                        getIntent().getStringExtra(INTENT_WEBVIEW_URL),
                        getIntent().getStringExtra(INTENT_BUS_TAG));
                break;

            case VERIFY_LOGIN_FRAGMENT_USER:
                bundle = LoginFragment.buildBundle(
                        mobile,
                        getIntent().getBooleanExtra(INTENT_IS_LOGIN,false),
                        getIntent().getStringExtra(INTENT_WEBVIEW_URL),
                        getIntent().getStringExtra(INTENT_BUS_TAG));
                break;
        }
        return bundle;
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragmentId) {
        return R.id.fl_stub;
    }

    /**
     * Stores the mobile first because switchPrimaryFragment reads it through
     * getPrimaryFragmentArguments. "toCode" and unknown types only store it.
     */
    public void switchFragmentByMobile(String type, String mobile) {
        this.mobile = mobile;
        if (TextUtils.equals(type, "toCodeInput")) {
            switchPrimaryFragment(VERIFY_LOGIN_FRAGMENT_BY_MOBILE);
        } else if (TextUtils.equals(type, "toUser")) {
            switchPrimaryFragment(VERIFY_LOGIN_FRAGMENT_USER);
        } else if (TextUtils.equals(type, "toCode")) {

        } else if (TextUtils.equals(type, "loginToCode")) {
            switchPrimaryFragment(VERIFY_LOGIN_FRAGMENT_CODE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean ret = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return ret;
    }

    @Override
    public void onBackPressed() {
        // Back from the mobile fragment restores the activity title and returns to fragment 1.
        // From any other fragment it closes the screen.
        if (mCurrentPrimaryFragment instanceof VerifyLoginByMobileFragment) {
            mTitle.setText(getTitle());
            switchPrimaryFragment(VERIFY_LOGIN_FRAGMENT_CODE);
        } else {
            this.finish();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The mobile fragment sees key events first and may consume them.
        if (mCurrentPrimaryFragment instanceof VerifyLoginByMobileFragment) {
            if (((VerifyLoginByMobileFragment) mCurrentPrimaryFragment).onKeyEvent(event)) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscription so the close event no longer reaches a destroyed activity.
        FenrivoBus.getDefault().unregister(mSubscription);
        super.onDestroy();
    }

    /**
     * Plain intent with no extras, or with the login flag and web view URL added.
     */
    public static Intent buildIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    public static Intent buildIntent(Context context, boolean isLogin, String webViewUrl) {
        return buildIntent(context).putExtra(INTENT_IS_LOGIN, isLogin).putExtra(INTENT_WEBVIEW_URL, webViewUrl);
    }

    /**
     * These startActivity variants pass the intent to a new SsoController instead of starting it
     * here. The context must be an Activity because it is cast.
     */
    public static void startActivity(Context context) {
        new SsoController((Activity)context,new Intent(context, LoginActivity.class));
    }

    public static void startActivity(Context context, int requestCode) {
        new SsoController((Activity)context,new Intent(context, LoginActivity.class), requestCode);
    }

    public static void startActivity(Context context, String tag) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(INTENT_BUS_TAG, tag);
        new SsoController((Activity)context,intent);
    }
}

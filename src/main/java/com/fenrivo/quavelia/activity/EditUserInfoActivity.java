/*
 * Shows a user-info editing fragment in a layout without a title bar, so the fragment supplies any
 * header and back handling itself. The name passed to createIntent travels as an extra and is
 * handed to the fragment as its argument. Results from activities started while editing arrive
 * here and are forwarded to the current fragment. Page lifecycle is reported to MobclickAgent.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.fragment.EditUserInfoFragment;
import com.fenrivo.cehomesdk.uicomp.slidingfinish.SwipeBackActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class EditUserInfoActivity extends SwipeBackActivity {
    private static final int EDIT_USER_INFO_FRAGMENT_INDEX = 0;

    /**
     * The same key is used by createIntent and getFragmentArguments.
     */
    public final static String EXTRA_NAME = "Name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout has no title bar, so no title views are set up here.
        setContentView(R.layout.fragment_not_title_stub);

        //友盟推送SDK
        PushAgent.getInstance(EditUserInfoActivity.this).onAppStart();
    }


    @Override
    protected void showDefaultFragment() {
        switchFragment(EDIT_USER_INFO_FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int paramInt) {
        // Stays null for any index other than EDIT_USER_INFO_FRAGMENT_INDEX.
        Class localClass = null;

        switch (paramInt) {
            case EDIT_USER_INFO_FRAGMENT_INDEX:
                localClass = EditUserInfoFragment.class;
                break;
        }
        return localClass;
    }

    @Override
    protected Bundle getFragmentArguments(int paramInt) {
        // Ignores the index; a missing extra passes null as the name.
        return EditUserInfoFragment.createArguments(getIntent().getStringExtra(EXTRA_NAME));
    }

    @Override
    protected int getFragmentContainerId(int paramInt) {
        // The container id differs from the other screens because it belongs to the title-less
        // layout.
        return R.id.fl_home_header_stub;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Stores the name under EXTRA_NAME for getFragmentArguments to read.
     */
    public static Intent createIntent(Context paramContext, String paramString) {
        Intent localIntent = new Intent(paramContext, EditUserInfoActivity.class);
        localIntent.putExtra(EXTRA_NAME, paramString);
        return localIntent;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards the result to the fragment only when it is the edit fragment; otherwise only
        // the base class handles it.
        if (currentFragment instanceof EditUserInfoFragment) {
            ((EditUserInfoFragment) currentFragment).onActivityResult(requestCode, resultCode, data);
        }
    }
}

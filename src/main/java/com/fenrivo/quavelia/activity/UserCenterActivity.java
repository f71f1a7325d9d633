/*
 * Shows the user centre fragment in a layout without a title bar. It sets up no views of its own.
 * Besides the analytics and push calls, its one other task is to pass activity results on to the
 * fragment when it is the current one.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.fragment.UserCenterFragment;
import com.fenrivo.cehomesdk.uicomp.slidingfinish.SwipeBackActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class UserCenterActivity extends SwipeBackActivity {
    public static final int userCenterIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title layout provides the slot returned by getFragmentContainerId.
        setContentView(R.layout.fragment_not_title_stub);
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void showDefaultFragment() {
        switchFragment(userCenterIndex);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int index) {
        Class<UserCenterFragment> clazz = null;
        switch (index) {
            case userCenterIndex:
                clazz = UserCenterFragment.class;
                break;
        }
        return clazz;
    }

    @Override
    protected Bundle getFragmentArguments(int index) {
        // The index is ignored; there is only one fragment.
        return UserCenterFragment.createArguments();
    }

    @Override
    protected int getFragmentContainerId(int index) {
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

    public static Intent createIntent(Context context) {
        return new Intent(context, UserCenterActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed on only while the current fragment is the user centre fragment;
        // otherwise only super handles it.
        if (currentFragment instanceof UserCenterFragment){
            ((UserCenterFragment)currentFragment).onActivityResult(requestCode, resultCode, data);
        }
    }
}

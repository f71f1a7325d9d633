/*
 * Hosts a single UserMachinesShowFragment inside the fragment_not_title_stub layout and passes it
 * the Pid and Name extras that newIntent packs into the launching intent. The base-class hooks
 * below choose the fragment by index, build its arguments and name its container. onResume and
 * onPause report the screen to the analytics agent.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.fragment.UserMachinesShowFragment;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class UserMachinesShowActivity extends SlidingMenuFragmentGroupActivity {

    public static final String EXTRA_PID = "Pid";
    public static final String EXTRA_NAME = "Name";
    private static final int FRAGMENT_INDEX = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_not_title_stub);
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void showDefaultFragment() {
        // Index 0 is the only position that getFragmentClass maps to a fragment class.
        switchFragment(FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int position) {
        // Starts as null, so any position other than FRAGMENT_INDEX yields no class.
        Class<? extends Fragment> clazz = null;
        switch (position) {
            case FRAGMENT_INDEX:
                clazz = UserMachinesShowFragment.class;
                break;
        }
        return clazz;
    }

    @Override
    protected Bundle getFragmentArguments(int position) {
        // Ignores the position, and a missing extra reaches createArguments as null.
        return UserMachinesShowFragment.createArguments(getIntent().getStringExtra(EXTRA_PID),
                getIntent().getStringExtra(EXTRA_NAME));
    }

    @Override
    protected int getFragmentContainerId(int position) {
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
     * Build the launch intent here so the extra keys match the ones read in getFragmentArguments.
     */
    public static Intent newIntent(Context context, String pid, String name) {
        Intent intent = new Intent(context, UserMachinesShowActivity.class);
        intent.putExtra(EXTRA_PID, pid);
        intent.putExtra(EXTRA_NAME, name);
        return intent;
    }
}

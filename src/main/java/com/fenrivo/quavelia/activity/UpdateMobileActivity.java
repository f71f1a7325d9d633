/*
 * Runs a two-step flow to change the account's mobile number. If the current user has a number on
 * record, it opens on the step that verifies the old number; otherwise it goes straight to
 * entering the new one. showUpdateMobile moves to the second step, storing the number in mobile
 * first, because getFragmentArguments reads that field when it builds the second step's arguments.
 * getFragmentArguments also retitles the bar for the step it builds. Back, from the title bar or
 * the system key, returns from the second step to verification when an old number exists;
 * otherwise it closes the screen.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.fragment.GetOldMobileVerificationFragment;
import com.fenrivo.quavelia.fragment.UpdateMobileFragment;
import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class UpdateMobileActivity extends FragmentGroupActivity implements View.OnClickListener {
    private Button leftButton;
    private TextView titleView;

    public static final int oldMobileIndex = 0;
    public static final int updateMobileIndex = 1;
    public static final int updateMobileStep = 1;
    /**
     * Null until showUpdateMobile sets it, so a user with no number on record reaches the second
     * step with null.
     */
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);
        initViews();
        PushAgent.getInstance(this).onAppStart();
    }

    public void initViews() {
        leftButton = (Button) findViewById(R.id.title_bar_left_btn);
        leftButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        leftButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title_bar_title);
        titleView.setText(R.string.update_mobile_title);
    }

    @Override
    protected void showDefaultFragment() {
        // Expects a current user to exist; an empty or null mobile selects the second step
        // directly.
        if (TextUtils.isEmpty(BbsGlobal.getInstance().getCurrentUser().getMobile())) {
            switchFragment(updateMobileIndex);
        } else {
            switchFragment(oldMobileIndex);
        }

    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int index) {
        Class<? extends Fragment> clazz = null;
        switch (index) {
            case oldMobileIndex:
                clazz = GetOldMobileVerificationFragment.class;
                break;
            case updateMobileIndex:
                clazz = UpdateMobileFragment.class;
                break;
        }
        return clazz;
    }

    @Override
    protected Bundle getFragmentArguments(int index) {
        // An index matching neither step gets an empty Bundle and leaves the title unchanged.
        Bundle bundle = new Bundle();
        if (index == updateMobileIndex) {
            bundle = UpdateMobileFragment.newInstance(mobile);
            // Setting the title here makes the title follow whichever step the base class is
            // building.
            titleView.setText(R.string.update_mobile_title);
        } else {
            if (index == oldMobileIndex) {
                bundle = GetOldMobileVerificationFragment.createArguments();
                titleView.setText(R.string.get_mobile_code_title);
            }
        }
        return bundle;
    }


    /**
     * Must be used to move to the second step, instead of calling switchFragment directly, so the
     * verified number reaches the fragment's arguments.
     */
    public void showUpdateMobile(String mobile) {
        this.mobile = mobile;
        switchFragment(updateMobileIndex);
    }

    @Override
    protected int getFragmentContainerId(int index) {
        return R.id.fragment_stub;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_btn:
                // From the second step, the title bar back button returns to verification instead
                // of closing when there is an old number to verify; onBackPressed does the same for
                // the system back key.
                if (currentFragment instanceof UpdateMobileFragment
                        && !TextUtils.isEmpty(BbsGlobal.getInstance().getCurrentUser().getMobile())) {
                    switchFragment(oldMobileIndex);
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Same test as the title-bar back button, so both back paths behave the same way.
        if (currentFragment instanceof UpdateMobileFragment
                && !TextUtils.isEmpty(BbsGlobal.getInstance().getCurrentUser().getMobile())) {
            switchFragment(oldMobileIndex);
        } else {
            // On the first step, or when no old number exists, the default back behaviour runs.
            super.onBackPressed();
        }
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

    public static Intent createIntent (Context context){
        return new Intent(context,UpdateMobileActivity.class);
    }
}

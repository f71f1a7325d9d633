/*
 * Shows a user's profile and threads for the user id passed in the intent. createIntent stores the
 * id, and onCreate reads it into userId before the base class asks for arguments.
 * getFragmentArguments then passes it to the fragment for every index. The title bar shows a fixed
 * label with a back button, and activity results are passed on to the fragment.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.fragment.UserInfoAndThreadFragment;
import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class UserInfoAndThreadActivity extends FragmentGroupActivity implements View.OnClickListener {
    private Button leftButton;
    private TextView titleView;

    /**
     * The index passed by showDefaultFragment; the class and argument hooks ignore it.
     */
    private static final int userInfoIndex = 0;
    public static final String EXTRA_USER_ID = "USER_ID";

    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read first in onCreate; a missing extra gives 0, which is then passed to the fragment.
        userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
        setContentView(R.layout.fragment_stub);
        initViews();
        PushAgent.getInstance(this).onAppStart();
        if (BbsGlobal.getInstance().isLoggedIn() && BbsGlobal.getInstance().getCurrentUser().getUserId() == userId) {
        }
    }

    public void initViews() {
        leftButton = (Button) findViewById(R.id.title_bar_left_btn);
        leftButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        leftButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title_bar_title);
        titleView.setText(getString(R.string.user_name));
    }

    @Override
    protected void showDefaultFragment() {
        switchFragment(userInfoIndex);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int index) {
        // Returns the same fragment class for every index, so no index yields null.
        return UserInfoAndThreadFragment.class;
    }

    @Override
    protected Bundle getFragmentArguments(int index) {
        // For example, createIntent(ctx, 1001) leads to createArguments(1001).
        return UserInfoAndThreadFragment.createArguments(userId);
    }

    @Override
    protected int getFragmentContainerId(int index) {
        return R.id.fragment_stub;
    }

    /**
     * Pairs with the read in onCreate through EXTRA_USER_ID.
     */
    public static Intent createIntent(Context sourceContext, int userId) {
        Intent intent = new Intent(sourceContext, UserInfoAndThreadActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        return intent;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_btn:
                finish();
                break;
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed on only while the profile fragment is current; otherwise only super
        // handles it.
        if (currentFragment instanceof UserInfoAndThreadFragment){
            ((UserInfoAndThreadFragment)currentFragment).onActivityResult(requestCode, resultCode, data);
        }
    }
}

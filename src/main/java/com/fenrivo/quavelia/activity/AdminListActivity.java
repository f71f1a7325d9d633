/*
 * Shows the admin team list. It hosts a single AdminTeamFragment in the fragment_stub container
 * below a title bar whose back button closes the screen. Resume and pause are reported to
 * analytics. Unlike the swipe-back screens, it builds on FragmentGroupActivity and does not
 * register with ActivityHelper.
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
import com.fenrivo.quavelia.fragment.AdminTeamFragment;
import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;

public class AdminListActivity extends FragmentGroupActivity implements View.OnClickListener {

    /**
     * AdminTeamFragment所对应的索引值
     */
    private final static int FRAGMENT_INDEX = 0;
    private Button backButton;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);
        initViews();
    }

    /**
     * This looks up views in fragment_stub, so it must come after setContentView in onCreate.
     */
    private void initViews() {
        backButton = (Button) findViewById(R.id.title_bar_left_btn);
        backButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);

        backButton.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.title_bar_title);
        titleView.setText(getString(R.string.admin_team));
    }

    @Override
    protected void showDefaultFragment() {
        showFragment(FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int index) {
        return AdminTeamFragment.class;
    }

    @Override
    protected Bundle getFragmentArguments(int index) {
        // Unlike the other single-fragment screens here, the fragment arguments are built from the
        // application context.
        return AdminTeamFragment.newArguments(getApplicationContext());
    }

    @Override
    protected int getFragmentContainerId(int index) {
        return R.id.fragment_stub;
    }

    @Override
    public void onClick(View v) {

        // There is no default branch, so clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.title_bar_left_btn:
                finish();
                break;
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, AdminListActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }
}

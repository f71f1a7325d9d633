/*
 * Shows a single SendCommunityFragment in one container under a title bar that has a back button,
 * a title and an orange release button. The base activity's default-fragment hook always opens tab
 * 0, and every index maps to the same fragment with fresh arguments. Clicks on the title bar
 * buttons come to onClick, where the back button finishes the activity.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.fragment.SendCommunityFragment;
import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 发表社区的界面
 */
public class SendCommunityActivity extends FragmentGroupActivity implements
        View.OnClickListener {

    /**
     * The only index opened; the fragment lookups ignore the index anyway.
     */
    private static final int DEFAULT_TAB = 0;

    private Button backButton;

    private TextView titleView;

    private Button releaseButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);

        initViews();
    }


    private void initViews() {
        backButton = (Button) findViewById(R.id.title_bar_left_btn);
        backButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);

        titleView = (TextView) findViewById(R.id.title_bar_title);
        titleView.setText(getString(R.string.send_community));

        backButton.setOnClickListener(this);

        releaseButton = (Button) findViewById(R.id.title_bar_right_btn);
        releaseButton.setText(R.string.send_communtiy_release);
        // The release label is drawn at 18 dip in the orange colour resource.
        releaseButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        releaseButton.setTextColor(getResources().getColor(R.color.orange));
        releaseButton.setOnClickListener(this);

    }

    @Override
    protected void showDefaultFragment() {
        switchFragment(DEFAULT_TAB);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int index) {
        // Every index maps to the same fragment class.
        return SendCommunityFragment.class;
    }

    @Override
    protected Bundle getFragmentArguments(int index) {
        return SendCommunityFragment.newArguments();
    }

    @Override
    protected int getFragmentContainerId(int index) {
        return R.id.fragment_stub;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the onPause call to mark the screen's analytics session.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Carries no extras; the fragment gets its arguments from newArguments alone.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, SendCommunityActivity.class);

        return intent;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_btn:
                finish();
                break;

            default:
                break;
        }

    }
}

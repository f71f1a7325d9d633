/*
 * Shows SettingFragment in one container under a title bar with a back button and the settings
 * title, on a swipe-back activity base. The default-fragment hook opens tab 0, the only index that
 * maps to a fragment. The back button records an analytics event and finishes the activity.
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
import com.fenrivo.quavelia.fragment.SettingFragment;
import com.fenrivo.cehomesdk.uicomp.slidingfinish.SwipeBackActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class SettingActivity extends SwipeBackActivity implements View.OnClickListener {

    /**
     * The only index getFragmentClass maps; any other gives null.
     */
    public static final int DEFAULT_TAB = 0;

    private Button backButton;

    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);
        initViews();

        PushAgent.getInstance(this).onAppStart();
    }

    public void initViews() {
        backButton = (Button) findViewById(R.id.title_bar_left_btn);
        backButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        backButton.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.title_bar_title);
        titleView.setText(getString(R.string.setting));
    }

    @Override
    protected void showDefaultFragment() {
        switchFragment(DEFAULT_TAB);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int index) {
        // Only DEFAULT_TAB yields SettingFragment; other indexes return null.
        Class clazz = null;
        switch (index) {
            case DEFAULT_TAB:
                clazz = SettingFragment.class;
                break;

            default:
                break;
        }
        return clazz;
    }

    @Override
    protected Bundle getFragmentArguments(int index) {
        // The same arguments are built for any index.
        return SettingFragment.createArguments();
    }

    @Override
    protected int getFragmentContainerId(int index) {
        return R.id.fragment_stub;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_btn:
                // The event is recorded before finish.
                MobclickAgent.onEvent(this, "Set_Back");
                finish();
                break;

            default:
                break;
        }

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

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);

        return intent;
    }
}

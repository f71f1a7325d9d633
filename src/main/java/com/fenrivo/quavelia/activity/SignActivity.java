/*
 * Shows the sign-in screen: a title bar with a back button and a help button above one fragment
 * slot, which holds the sign-in fragment. onCreate sets the layout before initViews, so the
 * title-bar lookups find their views. The fragment hooks below answer the base class's per-index
 * queries for index 0 only. The help button opens an in-app browser page, and resume and pause are
 * reported to the analytics agent.
 */
package com.fenrivo.quavelia.activity;

import com.fenrivo.zalnevo.activity.BrowserActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.fragment.SignInFragment;
import com.fenrivo.cehomesdk.uicomp.slidingfinish.SwipeBackActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class SignActivity extends SwipeBackActivity implements View.OnClickListener {
    /**
     * The only fragment index here; showDefaultFragment switches to it, and getFragmentClass maps
     * it to the sign-in fragment.
     */
    private static final int signInIndex = 0;
    private Button leftButton;
    private Button rightButton;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);
        initViews();
        // Registers an app start with the push agent each time this screen is created.
        PushAgent.getInstance(this).onAppStart();
    }

    public void initViews() {
        leftButton = (Button) findViewById(R.id.title_bar_left_btn);
        leftButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        leftButton.setOnClickListener(this);
        rightButton = (Button) findViewById(R.id.title_bar_right_btn);
        rightButton.setText(R.string.help);
        rightButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title_bar_title);
        titleView.setText(getString(R.string.sign_in));
    }

    @Override
    protected void showDefaultFragment() {
        switchFragment(signInIndex);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int index) {
        Class<SignInFragment> clazz = null;
        // There is no default case, so any index other than signInIndex returns a null class.
        switch (index) {
            case signInIndex:
                clazz = SignInFragment.class;
                break;
        }
        return clazz;
    }

    @Override
    protected Bundle getFragmentArguments(int index) {
        // The index is ignored: with a single fragment, every request gets the sign-in arguments.
        return SignInFragment.newInstance();
    }

    @Override
    protected int getFragmentContainerId(int index) {
        return R.id.fragment_stub;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_btn:
                finish();
                break;
            case R.id.title_bar_right_btn:
                // Opens the browser activity on a fixed help page on top of this screen, so going
                // back returns here.
                startActivity(BrowserActivity.buildIntent(this, "http://forum.example/app/faq/coin.html"));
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

    /**
     * No extras are needed, because the screen takes no input.
     */
    public static Intent createIntent(Context sourceContext) {
        return new Intent(sourceContext, SignActivity.class);
    }
}

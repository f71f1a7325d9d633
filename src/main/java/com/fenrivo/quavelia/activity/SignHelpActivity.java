/*
 * Shows the sign-in help screen: a back-only title bar above one fragment slot. Unlike the sign-in
 * screen, the class and argument hooks ignore the index, so any index the base class asks about
 * gets the help fragment and its arguments. The push start is registered before initViews here,
 * and analytics resume and pause bracket the time the screen is visible.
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
import com.fenrivo.quavelia.fragment.SignHelpFragment;
import com.fenrivo.cehomesdk.uicomp.slidingfinish.SwipeBackActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class SignHelpActivity extends SwipeBackActivity implements View.OnClickListener {
    /**
     * The index passed by showDefaultFragment; the hooks below never compare against it.
     */
    public static final int helpIndex = 0;
    private Button backButton;
    private TextView titleView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);
        PushAgent.getInstance(this).onAppStart();

        initViews();
    }
    public void initViews() {
        backButton = (Button) findViewById(R.id.title_bar_left_btn);
        backButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title_bar_title);
        titleView.setText(getString(R.string.sign_help));
    }

    @Override
    protected void showDefaultFragment() {
        switchFragment(helpIndex);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int index) {
        // Returns the help fragment for every index, so an unknown index never yields null here.
        return SignHelpFragment.class;
    }

    @Override
    protected Bundle getFragmentArguments(int index) {
        return SignHelpFragment.newInstance();
    }

    @Override
    protected int getFragmentContainerId(int index) {
        return R.id.fragment_stub;
    }

    @Override
    public void onClick(View view) {
        // Only the back button has a case, so clicks from any other view do nothing.
        switch (view.getId()){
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


    /**
     * Carries no extras, because the help content needs no input.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SignHelpActivity.class);
    }
}

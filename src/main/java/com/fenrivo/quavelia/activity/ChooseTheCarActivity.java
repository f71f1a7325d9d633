/*
 * Shows a car-selection fragment in one container, with a back button and a fixed title. onCreate
 * inflates the layout, starts the push agent, builds the title bar and registers the activity with
 * ActivityHelper. onResume and onPause pass the page lifecycle to MobclickAgent. The index passed
 * to the fragment methods is ignored, so there is only one fragment.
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
import com.fenrivo.quavelia.fragment.ChooseTheCarFragment;
import com.fenrivo.quavelia.utils.ActivityHelper;
import com.fenrivo.cehomesdk.uicomp.slidingfinish.SwipeBackActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class ChooseTheCarActivity extends SwipeBackActivity implements View.OnClickListener{
    /**
     * The only index used; getFragmentClass and getFragmentArguments give the same answer for any
     * value.
     */
    private static final int CAR_FRAGMENT_INDEX = 0;
    private Button backButton;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before initTitleBar, which looks up views inside it.
        setContentView(R.layout.fragment_stub);
        //友盟推送SDK
        PushAgent.getInstance(ChooseTheCarActivity.this).onAppStart();
        this.initTitleBar();
        // Registers this instance with ActivityHelper after set-up has finished.
        ActivityHelper.addActivity(this);
    }

    private void initTitleBar() {
        backButton = (Button) findViewById(R.id.title_bar_left_btn);
        backButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        backButton.setOnClickListener(this);
        titleView = (TextView)findViewById(R.id.title_bar_title);
        // Uses the resource-id form of setText, so the string is resolved from resources.
        titleView.setText(R.string.selected_the_car_title);

    }

    @Override
    protected void showDefaultFragment() {
        switchFragment(CAR_FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int index) {
        // Any index gives the car fragment.
        return ChooseTheCarFragment.class;
    }

    @Override
    protected Bundle getFragmentArguments(int index) {
        return ChooseTheCarFragment.newArguments();
    }

    @Override
    protected int getFragmentContainerId(int index) {
        return R.id.fragment_stub;
    }

    @Override
    public void onClick(View view) {
        // Only the back button closes the screen; the default branch does nothing.
        switch (view.getId()) {
            case R.id.title_bar_left_btn:
                finish();
                break;
            default:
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
     * No extras are needed, because the fragment's arguments are built without input.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ChooseTheCarActivity.class);
    }
}

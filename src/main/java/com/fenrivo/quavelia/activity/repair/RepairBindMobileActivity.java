/*
 * Hosts RepairBindMobileFragment under a title bar that shows the repair_bind_mobile title, a back
 * button and a hidden right button. The fragment hooks ignore their position argument. Whatever
 * index switchFragment receives, they return the same fragment class, arguments from
 * createArguments() and fragment_stub container. newIntent builds a plain launch intent with no
 * extras, and onResume and onPause report the screen to the analytics agent.
 */
package com.fenrivo.quavelia.activity.repair;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.fragment.repair.RepairBindMobileFragment;
import com.fenrivo.cehomesdk.uicomp.slidingfinish.SwipeBackActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

/**
 * 绑定手机号的页头
 *
 */
public class RepairBindMobileActivity extends SwipeBackActivity implements View.OnClickListener{

    public static final int FRAGMENT_INDEX = 0;

    private TextView titleView;
    private Button leftButton;
    private Button rightButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initTitleBar, whose findViewById calls look up the title
        // bar views inside it.
        setContentView(R.layout.fragment_stub);
        PushAgent.getInstance(this).onAppStart();
        initTitleBar();

    }

    public void initTitleBar(){

        leftButton = (Button) findViewById(R.id.title_bar_left_btn);
        leftButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        titleView = (TextView) findViewById(R.id.title_bar_title);
        titleView.setText(getString(R.string.repair_bind_mobile));
        leftButton.setOnClickListener(this);
        rightButton = (Button) findViewById(R.id.title_bar_right_btn);
        // INVISIBLE hides the button but keeps its space in the title bar layout.
        rightButton.setVisibility(View.INVISIBLE);

    }

    @Override
    protected void showDefaultFragment() {
        switchFragment(FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int position) {

        // Every position maps to this one fragment class.
        return RepairBindMobileFragment.class;
    }

    @Override
    protected Bundle getFragmentArguments(int position) {

        return RepairBindMobileFragment.createArguments();
    }

    @Override
    protected int getFragmentContainerId(int position) {
        return R.id.fragment_stub;
    }

    @Override
    public void onClick(View view) {
        // Only the back button has an action, and the empty default ignores other views.
        switch (view.getId()){
            case R.id.title_bar_left_btn:
                finish();
                break;
            default:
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

    /** 启动绑定手机号码Intent */
    public static Intent newIntent(Context context) {
        return new Intent(context, RepairBindMobileActivity.class);
    }
}

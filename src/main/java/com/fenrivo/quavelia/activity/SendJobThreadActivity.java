/*
 * Shows a SendJobThreadFragment for one of two send types carried in the intent, the wanted type
 * or the recruitment type. The type sets the title bar text in initViews and is read again from
 * the intent when the fragment arguments are built, so both use the same value and default. The
 * back button finishes the activity.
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
import com.fenrivo.quavelia.fragment.SendJobThreadFragment;
import com.fenrivo.quavelia.utils.ActivityHelper;
import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;
import com.umeng.analytics.MobclickAgent;

public class SendJobThreadActivity extends FragmentGroupActivity implements View.OnClickListener{

    /**
     * The only fragment index opened.
     */
    public static final int DEFAULT_TAB = 0;

    public static final String EXTRA_SEND_TYPE = "SendType";

    /**
     * SEND_TYPE_WANTED is also the value used when the intent has no send type.
     */
    public static final int SEND_TYPE_WANTED = 0;
    public static final int SEND_TYPE_RECRUITMENT = 1;

    private TextView titleView;

    private Button backButton;
    private Button rightButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);

        initViews();

        ActivityHelper.addActivity(this);
    }

    public void initViews() {
        backButton = (Button) findViewById(R.id.title_bar_left_btn);
        backButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        backButton.setOnClickListener(this);

        rightButton = (Button) findViewById(R.id.title_bar_right_btn);
        rightButton.setText(getString(R.string.send));

        titleView = (TextView) findViewById(R.id.title_bar_title);
        // Only SEND_TYPE_WANTED gets the wanted title; 1 or any other value gets the recruitment
        // title.
        int sendType = getIntent().getIntExtra(EXTRA_SEND_TYPE, SEND_TYPE_WANTED);
        if (sendType == SEND_TYPE_WANTED) {
            titleView.setText(R.string.send_wanted_job);
        } else {
            titleView.setText(R.string.send_recruitment_job);
        }
    }

    @Override
    protected void showDefaultFragment() {
        switchFragment(DEFAULT_TAB);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int index) {
        return SendJobThreadFragment.class;
    }

    @Override
    protected Bundle getFragmentArguments(int index) {
        // Read with the same default as initViews, so the title and the fragment agree on the
        // type.
        return SendJobThreadFragment.createArguments(getIntent().getIntExtra(EXTRA_SEND_TYPE, SEND_TYPE_WANTED));
    }

    @Override
    protected int getFragmentContainerId(int index) {
        return R.id.fragment_stub;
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
     * Stores the send type under EXTRA_SEND_TYPE for both initViews and getFragmentArguments.
     */
    public static Intent createIntent(Context context, int sendType) {
        Intent intent = new Intent(context, SendJobThreadActivity.class);
        intent.putExtra(EXTRA_SEND_TYPE, sendType);
        return intent;
    }
}

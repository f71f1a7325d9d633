/*
 * Hosts the draft box fragment in one container. The title bar has a back button and a fixed
 * title. The system back key is routed through onBackPressed, which first leaves the fragment's
 * edit mode before allowing the screen to close. The title-bar back button logs an event and
 * closes the screen directly, without checking edit mode. Page lifecycle is reported to
 * MobclickAgent.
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
import com.fenrivo.quavelia.fragment.DraftBoxFragment;
import com.fenrivo.cehomesdk.uicomp.slidingfinish.SwipeBackActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class DraftBoxActivity extends SwipeBackActivity implements View.OnClickListener {
    private Button backButton;
    private TextView titleView;

    /**
     * The only index used; the fragment methods ignore the index they are given.
     */
    private static final int DRAFT_FRAGMENT_INDEX = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before initViews looks up the title-bar views.
        setContentView(R.layout.fragment_stub);
        //友盟推送SDK
        PushAgent.getInstance(DraftBoxActivity.this).onAppStart();
        initViews();
    }
    private void initViews() {
        backButton = (Button) findViewById(R.id.title_bar_left_btn);
        backButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title_bar_title);
        titleView.setText(getString(R.string.my_draft));

    }
    @Override
    protected void showDefaultFragment() {
        switchFragment(DRAFT_FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int index) {
        return DraftBoxFragment.class;
    }

    @Override
    protected Bundle getFragmentArguments(int index) {
        // Arguments are built with the application context rather than this activity.
        return DraftBoxFragment.createArguments(getApplicationContext());
    }

    @Override
    protected int getFragmentContainerId(int index) {
        return R.id.fragment_stub;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_btn:
                // Logs the event before finish, so the event is still recorded as the screen
                // closes.
                MobclickAgent.onEvent(this, "DraftBox_Back");
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // currentFragment is set by the base class; the check guards the cast below.
        if (currentFragment instanceof DraftBoxFragment) {
            DraftBoxFragment fragment = (DraftBoxFragment) currentFragment;
            // A back press in edit mode only leaves edit mode and keeps the screen open; a second
            // press then goes to the default handling.
            if (fragment.editMode) {
                fragment.exitEditMode();
            } else {
                super.onBackPressed();
            }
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
     * No extras are passed, because the fragment builds its own arguments.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, DraftBoxActivity.class);
    }
}

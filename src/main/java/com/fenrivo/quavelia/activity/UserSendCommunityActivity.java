/*
 * Shows one user's posts in a UserSendCommunityFragment, under a title bar whose back button
 * finishes the activity. onCreate reads the user id and name from the intent before initTitleBar
 * runs, because both the title and the fragment arguments depend on them. newIntent writes the
 * same two extras. The title is the my_send string when the signed-in user views their own posts,
 * and the passed user name otherwise.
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
import com.fenrivo.quavelia.fragment.UserSendCommunityFragment;
import com.fenrivo.cehomesdk.uicomp.slidingfinish.SwipeBackActivity;

/**
 * 个人发布。
 *
 */
public class UserSendCommunityActivity extends SwipeBackActivity implements View.OnClickListener {

    public static final String EXTRA_USER_ID = "UserId";
    public static final String EXTRA_USER_NAME = "UserName";
    private static final int FRAGMENT_INDEX = 0;

    /**
     * Defaults to 0 when the intent carries no UserId extra, and is set in onCreate before any
     * fragment arguments are built.
     */
    private int    userId;
    private String userName;

    private TextView titleView;
    private Button   leftButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);
        userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
        userName = getIntent().getStringExtra(EXTRA_USER_NAME);
        initTitleBar();
    }

    /** 初始化标题栏。 */
    private void initTitleBar() {
        leftButton = (Button) findViewById(R.id.title_bar_left_btn);
        leftButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        titleView = (TextView) findViewById(R.id.title_bar_title);
        // The login check comes first, so getCurrentUser is only consulted when someone is signed
        // in. Example: signed-in user 42 opening userId 42 sees my_send, and opening userId 7 sees
        // the name extra.
        if (BbsGlobal.getInstance().isLoggedIn()
            && userId == BbsGlobal.getInstance().getCurrentUser().getUserId()) {
            titleView.setText(R.string.my_send);
        } else {
            // Can be null if the intent had no UserName extra.
            titleView.setText(userName);
        }
        leftButton.setOnClickListener(this);
    }

    @Override
    protected void showDefaultFragment() {
        switchFragment(FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int position) {
        // Starts as null, so positions other than FRAGMENT_INDEX return no class.
        Class<? extends Fragment> clazz = null;
        switch (position) {
            case FRAGMENT_INDEX:
                clazz = UserSendCommunityFragment.class;
                break;
        }
        return clazz;
    }

    @Override
    protected Bundle getFragmentArguments(int position) {
        Bundle args = null;
        // Only position FRAGMENT_INDEX gets arguments. Every other position gets null.
        switch (position) {
            case FRAGMENT_INDEX:
                args = UserSendCommunityFragment.createArguments(userId);
                break;
        }
        return args;
    }

    @Override
    protected int getFragmentContainerId(int position) {
        return R.id.fragment_stub;
    }

    public static Intent newIntent(Context context, int userId, String userName) {
        Intent intent = new Intent(context, UserSendCommunityActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_USER_NAME, userName);
        return intent;
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled, and other views fall through to the no-op default.
        switch (view.getId()) {
            case R.id.title_bar_left_btn:
                finish();
                break;

            default:
                break;
        }
    }
}

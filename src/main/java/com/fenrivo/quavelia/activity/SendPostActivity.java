/*
 * Shows a SendPostFragment inside an activity with a sliding menu that lists post types. The
 * intent carries a forum id and a failed-post id; both go to the fragment, and the forum id also
 * sets the menu's default. Choosing a type in the menu either passes it to the fragment or, for
 * two type ids, replaces this screen with SendJobThreadActivity. The back button and the back key
 * ask the fragment to confirm exit instead of finishing directly, and the back key first closes an
 * open menu.
 */
package com.fenrivo.quavelia.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.fragment.SendPostFragment;
import com.fenrivo.quavelia.model.entity.PostTypeEntity;
import com.fenrivo.quavelia.views.SlidingMenuSendPostMateView;
import com.fenrivo.teibaobeibbs.dao.SendPostTypeEntity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.List;

public class SendPostActivity extends SlidingMenuFragmentGroupActivity implements View.OnClickListener, SlidingMenuSendPostMateView.ChildClickListener {

    /**
     * Read with a default of 0 when the intent lacks it, as are the failed-post id extra and the
     * other reads below.
     */
    public static final String EXTRA_FID = "Fid";
    public static final String EXTRA_FAIL_ID = "FailId";
    /** The result SendPostFragment sets when it closes after sending (extra isExit: sent). */
    public static final int RESULT_SEND_POST = RESULT_FIRST_USER;

    private static final int DEFAULT_TAB = 0;

    private Button sendButton;

    private TextView titleView;

    private SlidingMenuSendPostMateView postTypeMenu;

    private Button backButton;

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);

        initViews();

        // configure the SlidingMenu
        postTypeMenu = new SlidingMenuSendPostMateView(this);
        postTypeMenu.setOnListViewChildClickListener(this);
        postTypeMenu.setDefaultFid(getIntent().getIntExtra(EXTRA_FID, 0));
        attachMenuWithMode(this, postTypeMenu, 1);
        // 开启硬件加速
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        PushAgent.getInstance(this).onAppStart();

    }

    public void initViews() {
        backButton = (Button) findViewById(R.id.title_bar_left_btn);
        backButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        backButton.setOnClickListener(this);

        sendButton = (Button) findViewById(R.id.title_bar_right_btn);
        sendButton.setText(getString(R.string.send));

        titleView = (TextView) findViewById(R.id.title_bar_title);
        titleView.setText(getString(R.string.send_post));
    }

    @Override
    protected void showDefaultFragment() {
        switchFragment(DEFAULT_TAB);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int index) {
        return SendPostFragment.class;
    }

    @Override
    protected Bundle getFragmentArguments(int index) {
        // Both extras fall back to 0, which is also what the one-argument createIntent stores.
        return SendPostFragment.newArguments(getIntent().getIntExtra(EXTRA_FID, 0), getIntent().getLongExtra(EXTRA_FAIL_ID, 0));
    }

    @Override
    protected int getFragmentContainerId(int index) {
        return R.id.fragment_stub;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_btn:
                // The event is recorded on every back-button click; the exit prompt runs only
                // while a SendPostFragment is current.
                MobclickAgent.onEvent(this, "FastPost_Back");
                if (currentFragment instanceof SendPostFragment) {
                    ((SendPostFragment) currentFragment).confirmExit();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Replaces the menu's type list; when hasDefault is true a ScrollToDefaultRunnable runs 700 ms
     * later. The Handler binds to the calling thread's Looper, so this must be called on a thread
     * that has one.
     */
    public void setPostTypes(List<SendPostTypeEntity> postTypes, boolean hasDefault) {
        postTypeMenu.setData(postTypes);
        if (hasDefault) {
            new Handler().postDelayed(new ScrollToDefaultRunnable(this), 700);
        }
    }

    @Override
    public void showMenu() {
        super.showMenu();
    }

    @Override
    public void onBackPressed() {
        // An open menu is closed first; the next back press asks the fragment to confirm exit.
        if (isMenuOpen()) {
            hideMenu();
        } else {
            if (currentFragment instanceof SendPostFragment) {
                ((SendPostFragment) currentFragment).confirmExit();
            }
        }
    }

    public static Intent createIntent(Context context) {
        // Both shorter overloads fill the missing ids with 0.
        return createIntent(context, 0, 0);
    }

    public static Intent createIntent(Context context, int fid) {
        return createIntent(context, fid, 0);
    }

    public static Intent createIntent(Context context, int fid, long failId) {
        Intent intent = new Intent(context, SendPostActivity.class);
        intent.putExtra(EXTRA_FID, fid);
        intent.putExtra(EXTRA_FAIL_ID, failId);
        return intent;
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

    @Override
    public void onChildClick(SendPostTypeEntity sendPostType, PostTypeEntity postType) {
        // A null post type is ignored.
        if (postType != null) {
            // Type id 56 opens the job screen in recruitment mode and type id 72 in wanted mode;
            // both finish this activity. Other types close the menu if open and hand both entities
            // to the current SendPostFragment.
            if (postType.getTypeId() == 56) {
                startActivity(SendJobThreadActivity.createIntent(SendPostActivity.this, SendJobThreadActivity.SEND_TYPE_RECRUITMENT));
                finish();
            } else if (postType.getTypeId() == 72) {
                startActivity(SendJobThreadActivity.createIntent(SendPostActivity.this, SendJobThreadActivity.SEND_TYPE_WANTED));
                finish();
            } else {
                if (isMenuOpen()) {
                    hideMenu();
                }
                if (currentFragment instanceof SendPostFragment) {
                    ((SendPostFragment) currentFragment).setPostType(sendPostType, postType);
                }
            }
        }

    }
}

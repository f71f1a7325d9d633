/*
 * Shows the thread list of one forum board. createIntent packs the title, board id, today's post
 * count, thread count and icon into extras. onCreate shows the title and records the visit with
 * the global state object, and getFragmentArguments rebuilds the same values into the list
 * fragment's arguments. The intent is the only place these values are kept, and it is read again
 * each time they are needed, so the keys written by createIntent and the readers must match. The
 * right title-bar button opens search.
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
import com.fenrivo.quavelia.fragment.ThreadListFragment;
import com.fenrivo.cehomesdk.uicomp.slidingfinish.SwipeBackActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class ThreadListActity extends SwipeBackActivity implements View.OnClickListener {

    /**
     * The only index used; getFragmentClass and getFragmentArguments both test for it.
     */
    public static final int listIndex = 0;
    private TextView titleView;

    private Button leftButton;
    private Button rightButton;

    /**
     * These keys are public, so other code can build this intent directly; missing int extras read
     * as 0 and missing strings as null.
     */
    public static final String EXTRA_TITLE = "extraTitle";
    public static final String EXTRA_ID = "extraId";
    public static final String EXTRA_TODAY_POSTS = "todayPosts";
    public static final String EXTRA_THREADS = "threads";
    public static final String EXTRA_ICON = "icon";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);
        initViews();

        // Records the board with the global object each time onCreate runs, including when Android
        // recreates the activity.
        BbsGlobal.getInstance().recordPostAccess(getIntent().getStringExtra(EXTRA_TITLE),
                getIntent().getIntExtra(EXTRA_ID,0),
                getIntent().getIntExtra(EXTRA_TODAY_POSTS, 0),
                getIntent().getIntExtra(EXTRA_THREADS, 0),
                getIntent().getStringExtra(EXTRA_ICON));
        PushAgent.getInstance(this).onAppStart();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title_bar_title);
        leftButton = (Button) findViewById(R.id.title_bar_left_btn);
        leftButton.setOnClickListener(this);
        leftButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        rightButton = (Button) findViewById(R.id.title_bar_right_btn);
        // The right button shows a search icon; onClick opens the search screen from it.
        rightButton.setBackgroundResource(R.drawable.title_bar_search_btn_selector);
        rightButton.setOnClickListener(this);
        // The title bar shows the board title from the same extra that was passed to
        // recordPostAccess.
        titleView.setText(getIntent().getStringExtra(EXTRA_TITLE));

    }

    @Override
    protected void showDefaultFragment() {
        switchFragment(listIndex);
    }


    @Override
    protected Class<? extends Fragment> getFragmentClass(int index) {
        Class<ThreadListFragment> clazz = null;
        // Any index other than listIndex returns a null class.
        switch (index) {
            case listIndex:
                clazz = ThreadListFragment.class;
                break;
        }
        return clazz;
    }

    @Override
    protected Bundle getFragmentArguments(int index) {
        // Only listIndex gets arguments; any other index gets null.
        if (index == listIndex)
            return ThreadListFragment.createArguments(getIntent().getIntExtra(EXTRA_ID, 0),
                    getIntent().getIntExtra(EXTRA_TODAY_POSTS, 0),
                    getIntent().getIntExtra(EXTRA_THREADS, 0),
                    getIntent().getStringExtra(EXTRA_ICON));
        return null;
    }

    @Override
    protected int getFragmentContainerId(int index) {
        return R.id.fragment_stub;
    }

    @Override
    public void onClick(View view) {
        // The back button closes the screen, and the search button opens search on top of it, so
        // returning from search comes back to this list.
        switch (view.getId()) {
            case R.id.title_bar_left_btn:
                finish();
                break;
            case R.id.title_bar_right_btn:
                startActivity(SearchActivity.createIntent(this));
                break;
        }
    }

    /**
     * For example, createIntent(ctx, "News", 7, 3, 120, icon) gives the title "News" and the
     * fragment arguments (7, 3, 120, icon); fid is stored under EXTRA_ID.
     */
    public static Intent createIntent(Context sourceContext, String title, int fid,int todayPosts,int threads,String icon) {
        Intent intent = new Intent(sourceContext, ThreadListActity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ID, fid);
        intent.putExtra(EXTRA_TODAY_POSTS, todayPosts);
        intent.putExtra(EXTRA_THREADS, threads);
        intent.putExtra(EXTRA_ICON,icon);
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
}

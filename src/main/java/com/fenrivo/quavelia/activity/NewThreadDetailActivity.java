/*
 * Opens the thread detail web fragment for one thread and feeds it the thread id, author name,
 * page and reply floor read from the launching intent. The values are read in onCreate and kept in
 * fields that getFragmentArguments passes on. Missing values default to tid 0, page 1 and floor 0,
 * and to a localised host label when the author name is null or empty. The three factory methods
 * set different subsets of the extras, so these defaults decide what the fragment sees for any
 * extra left out. Only page index 0 resolves to a fragment class.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.fragment.NewThreadDetailWebFragment;
import com.fenrivo.cehomesdk.uicomp.slidingfinish.SwipeBackActivity;
import com.umeng.message.PushAgent;

/**
 * Description: the activity to show new thread detail
 */
public class NewThreadDetailActivity extends SwipeBackActivity implements View.OnClickListener
{

    private final static int DEFAULT_PAGE_INDEX = 0;

    private TextView titleView;

    /**
     * This is the thread id, which is 0 when the intent has no EXTRA_TID, as with createIntent.
     */
    private int tid;

    private String authorName;

    private int authorId;

    /**
     * This is the page to open, which is 1 when EXTRA_PAGE is absent.
     */
    private int page;

    /**
     * This is the reply floor to show, which is 0 when EXTRA_REPLY_FLOOR is absent.
     */
    private int replyFloor;

    public final static String EXTRA_TID = "Tid";
    public final static String EXTRA_AUTHOR_ID = "AuthorId";
    public final static String EXTRA_AUTHOR_NAME = "AuthorName";
    public final static String EXTRA_REPLY_FLOOR = "ReplyFloor";
    public final static String EXTRA_PAGE = "Page";

    @Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        tid = getIntent().getIntExtra(EXTRA_TID, 0);
        authorId = getIntent().getIntExtra(EXTRA_AUTHOR_ID, 0);
        authorName = getIntent().getStringExtra(EXTRA_AUTHOR_NAME);
        // isEmpty covers both a missing extra (null) and an empty string. For example,
        // createIntent leaves the name null, so the host label is used.
        if (TextUtils.isEmpty(authorName)) {
            authorName = getString(R.string.host);
        }
        page = getIntent().getIntExtra(EXTRA_PAGE, 1);
        replyFloor = getIntent().getIntExtra(EXTRA_REPLY_FLOOR, 0);
        setContentView(R.layout.fragment_thread_detail_new_stub);
        initViews();
        PushAgent.getInstance(this).onAppStart();
	}

    private void initViews(){
        findViewById(R.id.title_bar_left_btn).setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.title_bar_title);
        titleView.setText(getString(R.string.post_detail));

    }

    @Override
    protected void showDefaultFragment() {
        showFragment(DEFAULT_PAGE_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int pageIndex) {
        // Any index other than DEFAULT_PAGE_INDEX leaves this null.
        Class<? extends Fragment> fragmentClass = null;
        switch (pageIndex) {
            case DEFAULT_PAGE_INDEX:
                fragmentClass = NewThreadDetailWebFragment.class;
                break;
        }
        return fragmentClass;
    }

    @Override
    protected Bundle getFragmentArguments(int pageIndex) {
        Bundle bundle = null;
        // The first argument is always PAGE_TYPE_THREAD. For example, createIntentWithAuthor sets
        // no page or floor, so the fragment gets page 1, floor 0 and the given author name.
        bundle = NewThreadDetailWebFragment.createArguments(NewThreadDetailWebFragment.PAGE_TYPE_THREAD, tid, authorName, page, replyFloor);
        return bundle;
    }

    @Override
    protected int getFragmentContainerId(int pageIndex) {
        return R.id.fragment_stub;
    }


    @Override
    public void onClick(View v){
        switch(v.getId()){
            case R.id.title_bar_left_btn:
                finish();
                break;
        }
    }

    /**
     * With no extras, the fragment gets tid 0, the host label as author, page 1 and floor 0.
     */
    public static Intent createIntent(Context context)
    {
		return new Intent(context, NewThreadDetailActivity.class);
	}

    /**
     * Sets every extra. authorName may be null or empty, in which case onCreate falls back to the
     * host label.
     */
    public static Intent createIntentWithPageAndFloor(Context context, int tid,
                                                      int page, int authorId, String authorName, int replyFloor)
    {
        Intent intent = new Intent(context, NewThreadDetailActivity.class);
        intent.putExtra(EXTRA_AUTHOR_ID, authorId);
        intent.putExtra(EXTRA_TID, tid);
        intent.putExtra(EXTRA_PAGE, page);
        intent.putExtra(EXTRA_AUTHOR_NAME, authorName);
        intent.putExtra(EXTRA_REPLY_FLOOR, replyFloor);

        return intent;
    }

    public static Intent createIntentWithAuthor(Context context, int tid, int authorId, String authorName)
    {
        Intent intent = new Intent(context, NewThreadDetailActivity.class);
        intent.putExtra(EXTRA_AUTHOR_ID, authorId);
        intent.putExtra(EXTRA_TID, tid);
        intent.putExtra(EXTRA_AUTHOR_NAME, authorName);

        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}

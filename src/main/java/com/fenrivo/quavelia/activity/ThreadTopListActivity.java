/*
 * Shows thread rankings across four tabs, for day, week, month and season, in a swipeable pager
 * with a tab strip. It does not use the index-based fragment hooks. initViews must run before
 * initViewPager, because initViewPager uses the pager and indicator fields that initViews fills.
 * The adapter receives the tag list and the support fragment manager to build the pages. Only the
 * back button reacts to clicks, and the right button is hidden.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.ThreadTopListFragmentAdapter;
import com.fenrivo.cehomesdk.uicomp.fragment.TranslucentStatusFragmentActivity;
import com.fenrivo.cehomesdk.uicomp.viewpagerindicator.TabPageIndicator;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

public class ThreadTopListActivity extends TranslucentStatusFragmentActivity implements View.OnClickListener {
    private TextView titleView;

    private Button leftButton;
    private Button rightButton;

    /**
     * Public key constant; this class does not read it.
     */
    public static final String EXTRA_TYPE = "Type";

    private TabPageIndicator indicator;

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_top_list_stub);
        initViews();
        initViewPager();
        PushAgent.getInstance(this).onAppStart();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title_bar_title);
        leftButton = (Button) findViewById(R.id.title_bar_left_btn);
        leftButton.setOnClickListener(this);
        leftButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        rightButton = (Button) findViewById(R.id.title_bar_right_btn);
        // INVISIBLE rather than GONE keeps the button's space in the title bar.
        rightButton.setVisibility(View.INVISIBLE);
        titleView.setText(R.string.thread_top_list_page_title);
        indicator = (TabPageIndicator) findViewById(R.id.indicator);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    private void initViewPager() {
        // The list is passed to the adapter in this order, so its position 0 is "day" and position
        // 3 is "season".
        List<String> fragmentTags = new ArrayList<>();
        fragmentTags.add("day");
        fragmentTags.add("week");
        fragmentTags.add("month");
        fragmentTags.add("season");
        // The activity is passed as context, and the support fragment manager lets the adapter
        // create and keep the page fragments.
        ThreadTopListFragmentAdapter adapter = new ThreadTopListFragmentAdapter(this, getSupportFragmentManager(), fragmentTags);
        viewPager.setAdapter(adapter);
        // The indicator is bound after the adapter is set, so it has pages to build its tabs from.
        indicator.setViewPager(viewPager);
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled; the hidden right button has no case.
        switch (view.getId()) {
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

    public static Intent createIntent(Context sourceContext) {
        return new Intent(sourceContext, ThreadTopListActivity.class);
    }
}

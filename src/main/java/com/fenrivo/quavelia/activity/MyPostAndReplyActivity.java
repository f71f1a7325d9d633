/*
 * Shows the user's posts and replies as two ViewPager pages, MyPostFrament at index 0 and
 * MyReplyFrament at index 1, with a two-button radio group as the tab header. A tab click moves
 * the pager. Each page change calls updateTabs, which recolours the two buttons, swaps their
 * pressed and normal backgrounds, and logs an analytics event for that page. The starting page
 * comes from the EXTRA_MP_ID extra, defaults to TAB_TOPIC, and is applied to the tabs before the
 * pager is built.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.MyPostAndReplyFragmentAdapter;
import com.fenrivo.quavelia.fragment.MyPostFrament;
import com.fenrivo.quavelia.fragment.MyReplyFrament;
import com.fenrivo.cehomesdk.uicomp.fragment.TranslucentStatusFragmentActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发表
 */
public class MyPostAndReplyActivity extends TranslucentStatusFragmentActivity implements View.OnClickListener {
    /**
     * TAB_TOPIC and TAB_POST both name page 0, and TAB_REPLY names page 1.
     */
    public static final int TAB_TOPIC = 0;
	public static final int TAB_POST = 0;
	public static final int TAB_REPLY = 1;
	public static final String EXTRA_MP_ID = "MPid";
    private List<Fragment> fragments;
    private MyPostAndReplyFragmentAdapter adapter;
    private ViewPager viewPager;

    private Button titleBackButton;
	private int initialTab;
	private RadioGroup tabGroup;
	private RadioButton leftRadio,rightRadio;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_my_post_and_reply_stub);
		// With no extra the first page, index 0, is shown.
		initialTab = getIntent().getIntExtra(EXTRA_MP_ID, TAB_TOPIC);
		initViews();
		PushAgent.getInstance(this).onAppStart();
	}

	public void initViews() {
        titleBackButton =(Button)findViewById(R.id.title_bar_left_btn);
        titleBackButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        titleBackButton.setOnClickListener(this);
      
        viewPager = (ViewPager)findViewById(R.id.viewpager);
        tabGroup = (RadioGroup) findViewById(R.id.rg_tab);
        leftRadio = (RadioButton) findViewById(R.id.rb_left);
        leftRadio.setOnClickListener(this);
        rightRadio = (RadioButton) findViewById(R.id.rb_right);
        rightRadio.setOnClickListener(this);
        // The tabs are styled for the initial page here because the pager listener would not
        // report that page; initFragments attaches the listener only after setting the current
        // item.
        updateTabs(initialTab);
        initFragments();
	}

	private void initFragments() {
        fragments = new ArrayList<Fragment>();
        fragments.add(MyPostFrament.newInstance(TAB_POST));
        fragments.add(MyReplyFrament.newInstance(TAB_REPLY));

        adapter = new MyPostAndReplyFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // The current item is set before the listener is attached, so the initial page does not
        // cause a second updateTabs call or a duplicate analytics event.
        viewPager.setCurrentItem(initialTab);
        viewPager.setOnPageChangeListener(pageChangeListener);
	}

    /**
     * This field is initialised when the object is constructed, so it already exists when
     * initFragments attaches it. Only onPageSelected does work, and it keeps the tab header in
     * step with swipes as well as clicks.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            updateTabs(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public static Intent createIntent(Context context, int pageIndex) {
		Intent intent = new Intent(context, MyPostAndReplyActivity.class);
		intent.putExtra(EXTRA_MP_ID, pageIndex);
		return intent;
	}

	@Override
	public void onClick(View v){
		switch (v.getId()) {
			case R.id.title_bar_left_btn:
				finish();
				break;
			case R.id.rb_left:
				// The colours are also set here, because updateTabs runs only when the pager
				// reports that the page has changed.
				leftRadio.setTextColor(0xffffffff);
				rightRadio.setTextColor(getResources().getColor(R.color.blue));
				viewPager.setCurrentItem(TAB_TOPIC);
				break;
			case R.id.rb_right:
				leftRadio.setTextColor(getResources().getColor(R.color.blue));
                rightRadio.setTextColor(0xffffffff);
				viewPager.setCurrentItem(TAB_REPLY);
				break;
		}

    }

    /**
     * Expects position 0 or 1, with the radio group's first two children being the left and right
     * tabs. For position 0, child 0 gets the pressed left background and child 1 the normal right
     * one. For position 1, child 0 (position - 1) gets the normal left background and child 1 the
     * pressed right one. Each call also logs MyPosts_Topic or MyPosts_Reply.
     */
    public void updateTabs(int position) {
        if(position == TAB_POST){
            MobclickAgent.onEvent(this, "MyPosts_Topic");
            leftRadio.setTextColor(0xffffffff);
            rightRadio.setTextColor(getResources().getColor(R.color.blue));
            tabGroup.getChildAt(position).setBackgroundResource(R.drawable.thread_tab_left_p);
            tabGroup.getChildAt(position + 1).setBackgroundResource(R.drawable.thread_tab_right_n);
        }else {
            MobclickAgent.onEvent(this, "MyPosts_Reply");
            leftRadio.setTextColor(getResources().getColor(R.color.blue));
            rightRadio.setTextColor(0xffffffff);
            tabGroup.getChildAt(position - 1).setBackgroundResource(R.drawable.thread_tab_left_n);
            tabGroup.getChildAt(position).setBackgroundResource(R.drawable.thread_tab_right_p);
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
}

/*
 * Shows community news in one fragment within a swipe-to-close screen whose title bar back button
 * closes it. The base class asks the overridden hooks for the fragment class, arguments and
 * container of page 0. Unlike the sibling screens, it reports nothing to analytics or the push
 * agent.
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
import com.fenrivo.quavelia.fragment.MyCommunityNewFragment;
import com.fenrivo.cehomesdk.uicomp.slidingfinish.SwipeBackActivity;

public class MyCommunityNewsActivity extends SwipeBackActivity implements View.OnClickListener {
	public static final int PAGE_MY_COMMUNITY_NEWS = 0;

	private Button backButton;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_stub);
		initViews();
	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.title_bar_left_btn);
		backButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);

		titleView = (TextView) findViewById(R.id.title_bar_title);
		titleView.setText(getString(R.string.my_community_new));
		backButton.setOnClickListener(this);
	}

	@Override
	protected void showDefaultFragment() {
		showFragment(PAGE_MY_COMMUNITY_NEWS);
	}

	@Override
	protected Class<? extends Fragment> getFragmentClass(int page) {
		// Other page numbers give a null class.
		Class<? extends Fragment> clazz = null;
		switch (page) {
		case PAGE_MY_COMMUNITY_NEWS:
			clazz = MyCommunityNewFragment.class;
			break;
		}
		return clazz;
	}

	@Override
	protected Bundle getFragmentArguments(int position) {
		// Pages other than PAGE_MY_COMMUNITY_NEWS get null arguments.
		return (position == PAGE_MY_COMMUNITY_NEWS) ? MyCommunityNewFragment.newBundle() : null;
	}

	@Override
	protected int getFragmentContainerId(int position) {
		return R.id.fragment_stub;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_left_btn:
			finish();
			break;
		}
	}
	
	public static Intent createIntent(Context context) {
		return new Intent(context, MyCommunityNewsActivity.class);
	}
}

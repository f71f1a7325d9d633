/*
 * Shows the help content as one fragment inside a swipe-to-close screen, with a back button in the
 * title bar. The base class takes the fragment class, its arguments and container from the
 * overridden hooks. All three hooks ignore the page number, so every page resolves to the same
 * help fragment. Resume and pause are reported to analytics.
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
import com.fenrivo.quavelia.fragment.HelpFragment;
import com.fenrivo.cehomesdk.uicomp.slidingfinish.SwipeBackActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class HelpActivity extends SwipeBackActivity implements View.OnClickListener {
	public static final int PAGE_HELP = 0;

	private Button backButton;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_stub);
		PushAgent.getInstance(this).onAppStart();
		initViews();
	}

	public void initViews() {
		backButton = (Button) findViewById(R.id.title_bar_left_btn);
		backButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
		backButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.title_bar_title);
		titleView.setText(getString(R.string.use_help));
	}

	@Override
	protected void showDefaultFragment() {
		showFragment(PAGE_HELP);
	}

	@Override
	protected Class<? extends Fragment> getFragmentClass(int page) {
		// Any page number returns HelpFragment, unlike the group activities here that return null
		// for unknown pages.
		return HelpFragment.class;
	}

	@Override
	protected Bundle getFragmentArguments(int page) {
		return HelpFragment.createArguments();
	}

	@Override
	protected int getFragmentContainerId(int page) {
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
	 * FeedbackActivity's help button opens this screen through this intent.
	 */
	public static Intent createIntent(Context context) {
		return new Intent(context, HelpActivity.class);
	}
}

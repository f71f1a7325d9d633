/*
 * Shows the about-us screen as a swipe-back activity. It hosts a single AboutUsFragment in the
 * fragment_stub container under a title bar with a back button. It also reports the app start to
 * the push agent, registers itself with ActivityHelper, and sends resume and pause events to
 * analytics.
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
import com.fenrivo.quavelia.fragment.AboutUsFragment;
import com.fenrivo.quavelia.utils.ActivityHelper;
import com.fenrivo.cehomesdk.uicomp.slidingfinish.SwipeBackActivity;

public class AboutUsActivity extends SwipeBackActivity implements
		View.OnClickListener {

	/**
	 * aboutfragment所对应的索引值
	 */
	public static final int FRAGMENT_INDEX = 0;
	private TextView titleView;
	private Button backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_stub);
		com.umeng.message.PushAgent.getInstance(this).onAppStart();
		initViews();
		ActivityHelper.addActivity(this);
	}

	/**
	 * Sets up the title bar
	 */
	public void initViews() {
		// This must run after setContentView, because the title bar views come from the
		// fragment_stub layout.
		backButton = (Button) findViewById(R.id.title_bar_left_btn);
		backButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);

		backButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.title_bar_title);
		titleView.setText(getString(R.string.about_us));
	}

	@Override
	protected void showDefaultFragment() {
		showFragment(FRAGMENT_INDEX);
	}

	@Override
	protected Class<? extends Fragment> getFragmentClass(int index) {
		// Every index maps to AboutUsFragment, and showDefaultFragment asks for index 0.
		return AboutUsFragment.class;
	}

	@Override
	protected Bundle getFragmentArguments(int index) {
		return AboutUsFragment.newArguments();
	}

	@Override
	protected int getFragmentContainerId(int index) {
		return R.id.fragment_stub;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// Only the back button is handled; clicks from other views fall through to default and do
		// nothing.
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
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	public static Intent createIntent(Context context) {
		return new Intent(context, AboutUsActivity.class);
	}
}

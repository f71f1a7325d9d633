/*
 * Shows the mailing address screen as a single fragment inside a swipe-to-close screen, with a
 * title bar back button that closes it. The base class gets the fragment class, arguments and
 * container from the overridden hooks, each of which ignores the page number. On creation the
 * screen reports to the push agent and registers with ActivityHelper, and resume and pause go to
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
import com.fenrivo.quavelia.fragment.MailingAddressFragment;
import com.fenrivo.quavelia.utils.ActivityHelper;
import com.fenrivo.cehomesdk.uicomp.slidingfinish.SwipeBackActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class MailingAddressActivity extends SwipeBackActivity implements View.OnClickListener {

	/**
	 * Private, since only showDefaultFragment in this class requests a page.
	 */
	private static final int PAGE_ADDRESS = 0;

	private Button backButton;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_stub);
		PushAgent.getInstance(this).onAppStart();
		initViews();
		// Registration with ActivityHelper happens after the views are set up.
		ActivityHelper.addActivity(this);
	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.title_bar_left_btn);
		backButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
		backButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.title_bar_title);
		titleView.setText(getString(R.string.mailing_address_title_name));
	}

	@Override
	protected void showDefaultFragment() {
		showFragment(PAGE_ADDRESS);
	}

	@Override
	protected Class<? extends Fragment> getFragmentClass(int page) {
		// Every page number resolves to the address fragment.
		return MailingAddressFragment.class;
	}

	@Override
	protected Bundle getFragmentArguments(int page) {
		return MailingAddressFragment.newArguments();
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

	public static Intent createIntent(Context context) {
		return new Intent(context, MailingAddressActivity.class);
	}
}

/*
 * Hosts the feedback form as the single page of a fragment group, inside a title bar whose left
 * button closes the screen and right button opens help. The base activity asks the overridden
 * hooks which fragment class, arguments and container to use for page 0. The title bar is set up
 * after setContentView, because its views live in that layout. Resume, pause and both button
 * clicks are reported to analytics.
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
import com.fenrivo.quavelia.fragment.FeedbackFragment;
import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class FeedbackActivity extends FragmentGroupActivity implements View.OnClickListener {
	public static final int PAGE_FEEDBACK = 0;

	private Button backButton;
	private Button helpButton;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_stub);
		// Reports an app start to the push agent each time this screen is created.
		PushAgent.getInstance(this).onAppStart();
		initViews();
	}

	public void initViews() {
		backButton = (Button) findViewById(R.id.title_bar_left_btn);
		backButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
		backButton.setOnClickListener(this);

		helpButton = (Button) findViewById(R.id.title_bar_right_btn);
		helpButton.setText(R.string.help);
		helpButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.title_bar_title);
		titleView.setText(getString(R.string.feedback));
	}
 
	@Override
	protected void showDefaultFragment() {
		showFragment(PAGE_FEEDBACK);
	}

	@Override
	protected Class<? extends Fragment> getFragmentClass(int page) {
		// Pages other than PAGE_FEEDBACK get a null class.
		Class<? extends Fragment> clazz = null;
		switch (page) {
		case PAGE_FEEDBACK:
			clazz = FeedbackFragment.class;
			break;
		}
		return clazz;
	}

	@Override
	protected Bundle getFragmentArguments(int page) {
		// The same arguments are returned for every page.
		return FeedbackFragment.createArguments();
	}

	@Override
	protected int getFragmentContainerId(int page) {
		return R.id.fragment_stub;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_left_btn:
			MobclickAgent.onEvent(this, "FeedBack_Back");
			finish();
			break;
		// Logs the help click, then opens HelpActivity on top without finishing, so this screen
		// stays underneath.
		case R.id.title_bar_right_btn:
			MobclickAgent.onEvent(this, "FeedBack_Help");
			startActivity(HelpActivity.createIntent(this));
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
		return new Intent(context, FeedbackActivity.class);
	}

}

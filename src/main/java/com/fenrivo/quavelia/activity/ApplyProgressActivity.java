/*
 * Shows the application progress screen as a swipe-back activity. It hosts one
 * ApplyProgressFragment in the fragment_stub container under a title bar with a back button, and
 * it registers itself with ActivityHelper once its views are set up.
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
import com.fenrivo.quavelia.fragment.ApplyProgressFragment;
import com.fenrivo.quavelia.utils.ActivityHelper;
import com.fenrivo.cehomesdk.uicomp.slidingfinish.SwipeBackActivity;

public class ApplyProgressActivity extends SwipeBackActivity implements
		View.OnClickListener {

	/**
	 * 认证进度展示页面
	 */
	private static final int FRAGMENT_INDEX = 0;

	private Button backButton;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_stub);
		initViews();
		// Registration happens after initViews. ApplyCarStickerActivity, by contrast, makes no
		// such call.
		ActivityHelper.addActivity(this);
	}

	/**
	 * Sets up the title bar
	 */
	public void initViews() {

		backButton = (Button) findViewById(R.id.title_bar_left_btn);
		backButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
		backButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.title_bar_title);
		titleView.setText(getResources().getString(
				R.string.apply_progress_title_bar));
	}

	@Override
	protected void showDefaultFragment() {
		showFragment(FRAGMENT_INDEX);
	}

	@Override
	protected Class<? extends Fragment> getFragmentClass(int index) {
		// Any index yields ApplyProgressFragment, and its arguments come from createArguments,
		// which takes no inputs.
		return ApplyProgressFragment.class;
	}

	@Override
	protected Bundle getFragmentArguments(int index) {
		return ApplyProgressFragment.createArguments();
	}

	@Override
	protected int getFragmentContainerId(int index) {
		return R.id.fragment_stub;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_left_btn:
			finish();
			break;
		default:
			break;
		}
	}

	public static Intent createIntent(Context context) {
		return new Intent(context, ApplyProgressActivity.class);
	}
}

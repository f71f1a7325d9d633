/*
 * Shows the car-sticker screen as a swipe-back activity. It hosts one ApplyCarStickerFragment in
 * the fragment_stub container under a title bar with a back button. It has no analytics or push
 * calls and no ActivityHelper registration.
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
import com.fenrivo.quavelia.fragment.ApplyCarStickerFragment;
import com.fenrivo.cehomesdk.uicomp.slidingfinish.SwipeBackActivity;

/**
 * 用于加载内容为申请车贴的Activity，即选车页面
 *
 */
public class ApplyCarStickerActivity extends SwipeBackActivity implements
		View.OnClickListener {

	/**
	 * 选车页面的索引值
	 */
	private static final int FRAGMENT_INDEX = 0;
	private Button backButton;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_stub);
		initViews();
	}

	/**
	 * Sets up the title bar
	 */
	public void initViews() {
		// This runs after setContentView, because the title bar views belong to the fragment_stub
		// layout.
		backButton = (Button) findViewById(R.id.title_bar_left_btn);
		backButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
		backButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.title_bar_title);
		titleView.setText(getResources().getString(
				R.string.choose_the_car_title));
	}

	@Override
	protected void showDefaultFragment() {
		showFragment(FRAGMENT_INDEX);
	}

	@Override
	protected Class<? extends Fragment> getFragmentClass(int index) {
		// The same fragment is returned for any index; showDefaultFragment asks for
		// FRAGMENT_INDEX.
		return ApplyCarStickerFragment.class;
	}

	@Override
	protected Bundle getFragmentArguments(int index) {
		return ApplyCarStickerFragment.newArguments();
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
		return new Intent(context, ApplyCarStickerActivity.class);
	}
}

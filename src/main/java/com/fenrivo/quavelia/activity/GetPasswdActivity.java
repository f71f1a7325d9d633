/*
 * Runs password recovery as two fragment steps in one container: the first step, then a second
 * step that receives an account and a reset code. showSecondStep saves both values in fields that
 * getFragmentArguments reads when the base activity builds step two. Both the title bar back
 * button and the system back key return from step two to step one, and only leave the screen from
 * step one.
 */
package com.fenrivo.quavelia.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.fragment.GetPasswdFragment;
import com.fenrivo.quavelia.fragment.GetPasswdSecondStepFragment;
import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class GetPasswdActivity extends FragmentGroupActivity implements
		View.OnClickListener {
	public static final int STEP_FIRST = 0;
	public static final int STEP_SECOND = 1;

	private Button backButton;
	private TextView titleView;
	/**
	 * Set only by showSecondStep; both fields are null until it runs.
	 */
	private String userAccount;
	private String resetCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_stub);
		initViews();
		PushAgent.getInstance(this).onAppStart();
	}

	public void initViews() {
		backButton = (Button) findViewById(R.id.title_bar_left_btn);
		backButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
		backButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.title_bar_title);
		titleView.setText(getString(R.string.get_passwd));
	}

	@Override
	protected void showDefaultFragment() {
		showFragment(STEP_FIRST);
	}

	@Override
	protected Class<? extends Fragment> getFragmentClass(int step) {
		Class<? extends Fragment> clazz = null;
		switch (step) {
		case STEP_FIRST:
			clazz = GetPasswdFragment.class;
			break;
		case STEP_SECOND:
			clazz = GetPasswdSecondStepFragment.class;
			break;
		}
		return clazz;
	}

	@Override
	protected Bundle getFragmentArguments(int step) {
		Bundle bundle = new Bundle();
		// STEP_FIRST and STEP_SECOND replace this bundle; any other step gets it empty.
		if (step == STEP_FIRST) {
			bundle = GetPasswdFragment.createArguments();
		} else if (step == STEP_SECOND) {
			bundle = GetPasswdSecondStepFragment.createArguments(userAccount,
					resetCode);
		}
		return bundle;
	}

	/**
	 * The fields must be assigned before showFragment, because the arguments for step two are read
	 * from them through getFragmentArguments.
	 */
	public void showSecondStep(String userAccount, String resetCode) {
		this.userAccount = userAccount;
		this.resetCode = resetCode;
		showFragment(GetPasswdActivity.STEP_SECOND);
	}

	@Override
	protected int getFragmentContainerId(int step) {
		return R.id.fragment_stub;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_left_btn:
			// From step two the back button goes to step one instead of closing; currentFragment
			// is the fragment the base class is showing now.
			if (currentFragment instanceof GetPasswdSecondStepFragment) {
				showFragment(STEP_FIRST);
			} else {
				finish();
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// The system back key follows the same rule as the title bar back button.
		if (currentFragment instanceof GetPasswdSecondStepFragment) {
			showFragment(STEP_FIRST);
		} else {
			super.onBackPressed();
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

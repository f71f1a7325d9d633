/*
 * Shows the login form as the only page of a fragment group, with a back button and an orange
 * register button in the title bar. The base activity takes the fragment class, arguments and
 * container from the overridden hooks, and only page 0 maps to a fragment class. The register
 * button starts the registration screen from the model package on top of this one. Resume and
 * pause are reported to analytics.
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
import com.fenrivo.quavelia.fragment.LoginFragment;
import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class LoginActivity extends FragmentGroupActivity implements
		View.OnClickListener {
	public static final int PAGE_LOGIN = 0;

	private Button backButton;
	private TextView titleView;
	private Button registerButton;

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
        
        titleView = (TextView) findViewById(R.id.title_bar_title);
        titleView.setText(getString(R.string.login));
        
        backButton.setOnClickListener(this);
        
		registerButton = (Button) findViewById(R.id.title_bar_right_btn);
		registerButton.setText(R.string.register);
		registerButton.setTextColor(getResources().getColor(R.color.orange));
		registerButton.setOnClickListener(this);
        
    }

	@Override
	protected void showDefaultFragment() {
		showFragment(PAGE_LOGIN);
	}

	@Override
	protected Class<? extends Fragment> getFragmentClass(int page) {
		// Any page other than PAGE_LOGIN yields a null class.
		Class<? extends Fragment> clazz = null;
		switch (page) {
		case PAGE_LOGIN:
			clazz = LoginFragment.class;
			break;
		}
		return clazz;
	}

	@Override
	protected Bundle getFragmentArguments(int page) {
		// The same arguments are returned whatever page is asked for.
		return LoginFragment.newArguments();
	}

	@Override
	protected int getFragmentContainerId(int page) {
		return R.id.fragment_stub;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_left_btn:
			// Back closes login without setting a result.
			finish();
			break;
		case R.id.title_bar_right_btn:
			// The intent is built from the application context but started by this activity, so
			// login stays below registration. Registration is the app's own screen.
			startActivity(com.fenrivo.cehomemodel.activity.RegisterActivity.buildIntent(getApplicationContext()));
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
        return new Intent(context, LoginActivity.class);
    }	
}

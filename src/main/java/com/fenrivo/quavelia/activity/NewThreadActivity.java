/*
 * Shows NewThreadFragment in the fragment_stub container, under a title bar with a back button and
 * a hidden right button. Only page index 0 maps to a fragment class, and no arguments are passed
 * to it. Analytics resume and pause calls mark the start and end of each visit, and the push agent
 * is notified in onCreate.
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
import com.fenrivo.quavelia.fragment.NewThreadFragment;
import com.fenrivo.cehomesdk.uicomp.slidingfinish.SwipeBackActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class NewThreadActivity extends SwipeBackActivity implements View.OnClickListener {
	
	private TextView titleView;
	private Button backButton,rightButton;
	private static final int DEFAULT_PAGE_INDEX = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_stub);
		initViews();
		PushAgent.getInstance(this).onAppStart();
	}

	private void initViews() {
		
		titleView = (TextView) findViewById(R.id.title_bar_title);
		backButton = (Button) findViewById(R.id.title_bar_left_btn);
		backButton.setOnClickListener(this);
		backButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
		rightButton = (Button) findViewById(R.id.title_bar_right_btn);
		// INVISIBLE hides the button but keeps its space in the title bar layout, which GONE would
		// not.
		rightButton.setVisibility(View.INVISIBLE);
		titleView.setText(R.string.new_posts);
		
	}
	
	@Override
	protected void showDefaultFragment() {
		showFragment(DEFAULT_PAGE_INDEX);
	}
	
	@Override
    protected Class<? extends Fragment> getFragmentClass(int pageIndex) {
        // Only DEFAULT_PAGE_INDEX (0) resolves to a class; any other index returns null.
        Class<? extends Fragment> fragmentClass = null;
        switch (pageIndex) {
            case DEFAULT_PAGE_INDEX:
                fragmentClass = NewThreadFragment.class;
                break;
        }
        return fragmentClass;
    }

    @Override
    protected Bundle getFragmentArguments(int pageIndex) {
        // The fragment gets no argument bundle for any index.
        return null;
    }
 
    @Override
    protected int getFragmentContainerId(int pageIndex) {
        return R.id.fragment_stub;
    }
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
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
	
	public static Intent createIntent(Context context)
	{
		// No extras are needed, since the fragment takes no arguments.
		return new Intent(context, NewThreadActivity.class);
	}
	
}

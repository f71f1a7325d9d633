/*
 * Hosts two tabs in one container: MyFocusFragment at page 0 and MyFansFragment at page 1. A radio
 * group switches them, with its left button mapped to page 0 and its right button to page 1. The
 * starting page is read from EXTRA_DEFAULT_PAGE_INDEX, defaults to PAGE_FANS, and decides both
 * which radio is checked first and what showDefaultFragment shows. showFragment is overridden to
 * ignore a request for the page already shown, so the radio check and the default-fragment call
 * can both ask for the same page without reloading it.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.fragment.MyFansFragment;
import com.fenrivo.quavelia.fragment.MyFocusFragment;
import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;

/**
 *   我的关注
 */
public class MyFocusActivity extends FragmentGroupActivity implements View.OnClickListener {
	/* 外部需要制定显示关注还是粉丝 */
    public static final int PAGE_FOCUS = 0;
    public static final int PAGE_FANS = 1;
    public static final String EXTRA_DEFAULT_PAGE_INDEX = "DefaultPageIndex";

    public static final int TAB_FANS_INDEX = 1;
    public static final int TAB_FOCUS_INDEX = 2;

    RadioButton leftRadio;
    RadioButton rightRadio;
    private RadioGroup tabGroup;

    private int defaultPageIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_focus);
		// The value is read before initViews, which uses it to choose the checked radio. With no
		// extra it is PAGE_FANS (1).
		defaultPageIndex = getIntent().getIntExtra(EXTRA_DEFAULT_PAGE_INDEX,PAGE_FANS);
		initViews();
	}

	private void initViews() {
		findViewById(R.id.title_bar_left_btn).setOnClickListener(this);

		leftRadio = (RadioButton) findViewById(R.id.rb_left);
		rightRadio = (RadioButton) findViewById(R.id.rb_right);
		tabGroup = (RadioGroup)findViewById(R.id.rg_tab);
		// The listener is attached before check is called below, so that first check already
		// reaches showFragment.
		tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
				switch (checkedId) {
					case R.id.rb_left:
						showFragment(0);
						break;
					case R.id.rb_right:
						showFragment(1);
						break;
				}
			}
		});
		// Only PAGE_FANS checks the left radio, which leads to page 0. Any other value, for
		// example PAGE_FOCUS (0), checks the right radio, which leads to page 1.
		if (defaultPageIndex == PAGE_FANS) {
			tabGroup.check(R.id.rb_left);
		}else {
			tabGroup.check(R.id.rb_right);
		}
	}

	@Override
	protected void showDefaultFragment() {
		if (defaultPageIndex == PAGE_FANS) {
			showFragment(0);
		}else {
			showFragment(1);
		}
	}

	@Override
	protected Class<? extends Fragment> getFragmentClass(int pageIndex) {
		// Any index other than 0 or 1 leaves this null.
		Class<? extends Fragment> fragmentClass = null;
		switch (pageIndex) {
		case 0:
			fragmentClass = MyFocusFragment.class;
			break;
		case 1:
			fragmentClass = MyFansFragment.class;
			break;
		}
		return fragmentClass;
	}

    @Override
    public void showFragment(int pageIndex) {
        // Skipping the current index stops the shown fragment from being reloaded when the same
        // tab is requested twice.
        if (pageIndex != getCurrentIndex()) {
            super.showFragment(pageIndex);
        }
    }

	@Override
	protected Bundle getFragmentArguments(int pageIndex) {
		Bundle bundle = null;
		switch (pageIndex) {
		case 0:
			bundle = MyFocusFragment.newArguments();
			break;
		case 1:
			bundle = MyFansFragment.newBundle();
			break;
		}
		return bundle;
	}
 
	@Override
	protected int getFragmentContainerId(int pageIndex) {
		return R.id.fragment_stub;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.title_bar_left_btn:
				finish();
				break;
		}
	}

	/**
	 * pageIndex is stored as EXTRA_DEFAULT_PAGE_INDEX, and initViews maps it to a tab: PAGE_FANS
	 * goes to the left radio and any other value to the right radio.
	 */
	public static Intent createIntent(Context context, int pageIndex)
	{
		Intent intent = new Intent(context, MyFocusActivity.class);
		intent.putExtra(EXTRA_DEFAULT_PAGE_INDEX, pageIndex);
		return intent;
	}
}

/*
 * Shows a two-page pager with ActivityFragment and AuctionFragment, switched by a pair of radio
 * tabs. The tab group and the pager each get a listener built with this activity, and
 * onRightTabClick keeps the checked tab in step with the current page. An intent extra chooses
 * which tab is open at start. The title bar's right button opens a help page in a browser screen.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fenrivo.quavelia.R;
import com.fenrivo.zalnevo.activity.BrowserActivity;
import com.fenrivo.quavelia.adapter.FragmentAdapter;
import com.fenrivo.quavelia.fragment.ActivityFragment;
import com.fenrivo.quavelia.fragment.AuctionFragment;
import com.fenrivo.cehomesdk.uicomp.fragment.TranslucentStatusFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityPageActivity extends TranslucentStatusFragmentActivity
		implements View.OnClickListener {
	public static final String EXTRA_OPEN_AUCTION = "DefaltOpenAuction";
	ViewPager viewPager;
	private RadioGroup tabGroup;
	RadioButton leftTab;
	RadioButton rightTab;
	Button rightButton;
	private List<Fragment> fragments;
	private FragmentAdapter adapter;
	private boolean openAuction;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_activitypage);
		// The default is false, so an intent built without the extra opens the left tab,
		// ActivityFragment.
		openAuction = getIntent().getBooleanExtra(EXTRA_OPEN_AUCTION, false);
		initViews();
		// setupPager has already clicked the left tab inside initViews. So when openAuction is
		// true, this second click moves the selection from tab 0 to tab 1; otherwise the left tab
		// is clicked a second time.
		if (openAuction) {

			rightTab.performClick();

		} else {
			leftTab.performClick();
		}
	}

	private void initViews() {
		findViewById(R.id.title_bar_left_btn).setOnClickListener(this);
		rightButton = (Button) findViewById(R.id.title_bar_right_btn);
		rightButton.setOnClickListener(this);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		leftTab = (RadioButton) findViewById(R.id.rb_left);
		rightTab = (RadioButton) findViewById(R.id.rb_right);
		tabGroup = (RadioGroup) findViewById(R.id.rg_tab);
		tabGroup.setOnCheckedChangeListener(new ActivityTabCheckedListener(this));
		viewPager.setOnPageChangeListener(new ActivityPageChangeListener(this));
		setupPager();
	}

	private void setupPager() {
		fragments = new ArrayList<Fragment>();

		// The order of this list sets the page index: ActivityFragment is page 0 and
		// AuctionFragment is page 1, matching leftTab and rightTab.
		fragments.add(ActivityFragment.newInstance());
		fragments.add(AuctionFragment.newInstance());

		adapter = new FragmentAdapter(getFragmentManagerCompat(), fragments);

		viewPager.setAdapter(adapter);
		leftTab.performClick();

	}

	final void onRightTabClick() {
		// keep the checked tab in step with the current page
		if (viewPager.getCurrentItem() == 0) {
			leftTab.performClick();
		} else {
			// The analytics event is recorded only when the pager is past page 0. For example,
			// current item 1 logs the event and then checks the right tab.
			com.umeng.analytics.MobclickAgent.onEvent(this, "Post_FloorHost");
			rightTab.performClick();
		}
	}

	public static Intent createIntent(Context context) {
		return createIntentWithAuction(context, false);
	}

	public static Intent createIntentWithAuction(Context context,
			boolean openAuction) {
		Intent intent = new Intent(context, ActivityPageActivity.class);
		intent.putExtra(EXTRA_OPEN_AUCTION, openAuction);
		return intent;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_bar_left_btn:
			finish();
			break;
		case R.id.title_bar_right_btn:
			// The help page opens in the BrowserActivity imported from the other package, not the
			// one in this package.
			Intent intent = BrowserActivity
					.buildIntent(this,
							"http://bbs.forum.example/app/faq/auction.html");
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}

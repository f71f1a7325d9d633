/*
 * Shows digest and original posts as two swipeable pages, with a radio tab row that picks the page
 * and a second radio row that filters the current page by machine type. initViews hands this
 * activity to listener objects for the tab row, the pager and the type row. Those listeners can
 * then call back into rememberPageView, moveIndicatorTo, applyPostType and resetCurrentTab. The
 * pager position is the shared state: index 0 is the digest list and 1 the original list, and both
 * the remembered type views and the fragment lookup key off it.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.FragmentAdapter;
import com.fenrivo.quavelia.fragment.EssentialAndOriginalPostsFragment;
import com.fenrivo.cehomesdk.uicomp.slidingfinish.SwipeBackFragmentActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class EssentialPostsActivity extends SwipeBackFragmentActivity implements View.OnClickListener {
    ViewPager viewPager;

    RadioButton digestRadio;
    RadioButton originalRadio;
    private RadioGroup tabGroup;
    RadioButton typeAllRadio;
    RadioButton typeExcavatorRadio;
    RadioButton typeWheelLoaderRadio;
    RadioButton typeOtherRadio;
    private RadioGroup typeGroup;
    ImageView tabIndicator;
    /**
     * Holds the digest fragment at index 0 and the original fragment at index 1, the same order as
     * the pager positions read by rememberPageView and applyPostType.
     */
    private List<Fragment> fragments;
    private FragmentAdapter pagerAdapter;

    /**
     * Last type view recorded for each page, so resetCurrentTab can restore that page's filter;
     * each stays null until one is recorded.
     */
    private View digestPageView;
    private View originalPageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_essential_posts);
        initViews();
    }

    private void initViews() {
        findViewById(R.id.title_bar_left_btn).setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        digestRadio = (RadioButton) findViewById(R.id.rb_left);
        originalRadio = (RadioButton) findViewById(R.id.rb_right);
        tabGroup = (RadioGroup) findViewById(R.id.rg_tab);
        // The tab listener is attached before initFragments runs, so the tab click that
        // initFragments performs is already seen by it.
        tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        initFragments();
        typeGroup = (RadioGroup) findViewById(R.id.rg_type_tab);
        typeAllRadio = (RadioButton) findViewById(R.id.rb_type_all);
        typeExcavatorRadio = (RadioButton) findViewById(R.id.rb_type_excavator);
        typeWheelLoaderRadio = (RadioButton) findViewById(R.id.rb_type_wheel_loade);
        typeOtherRadio = (RadioButton) findViewById(R.id.rb_type_other);
        tabIndicator = (ImageView) findViewById(R.id.iv_tab_index);
        // The indicator can only be placed once views are laid out, so its placement is handed to
        // a listener on the "all" type button's pre-draw pass.
        typeAllRadio.getViewTreeObserver().addOnPreDrawListener(
                new IndicatorPreDrawListener(this));
        typeGroup.setOnCheckedChangeListener(new TypeCheckListener(this));
    }

    /**
     * Stores the view against the page now showing; positions other than 0 and 1 store nothing.
     */
    void rememberPageView(View view) {
        if (viewPager.getCurrentItem() == 0) {
            digestPageView = view;
        } else if (viewPager.getCurrentItem() == 1) {
            originalPageView = view;
        }
    }

    /**
     * Moves the indicator by the horizontal gap between the two views in window coordinates,
     * animated over 300 ms. For example, a target at x=360 and the indicator at x=120 shift it 240
     * pixels right. A null target leaves it in place.
     */
    void moveIndicatorTo(View targetView) {
        if(targetView != null) {
            int[] location = new int[2];
            int[] nopLocation = new int[2];
            targetView.getLocationInWindow(location);
            tabIndicator.getLocationInWindow(nopLocation);
            tabIndicator.animate().translationXBy(location[0] - nopLocation[0]).setDuration(300L).start();
        }
    }

    /**
     * Looks up the fragment for the current page and sets its category only when it differs, so
     * picking the already active type changes nothing. postType must not be null, since equals is
     * called on it.
     */
    void applyPostType(final String postType) {
        EssentialAndOriginalPostsFragment fragment = (EssentialAndOriginalPostsFragment) fragments.get(viewPager.getCurrentItem());
        if (!postType.equals(fragment.getCategory())) {
            fragment.setCategory(postType);
        }
    }

    private void initFragments() {
        fragments = new ArrayList<Fragment>();
        fragments.add(EssentialAndOriginalPostsFragment.newInstance("digest"));
        fragments.add(EssentialAndOriginalPostsFragment.newInstance("original"));
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // The digest tab is clicked after the adapter is attached, so the screen starts with that
        // tab checked and the pager already filled.
        digestRadio.performClick();
    }

    /**
     * Re-applies the current page's tab, then re-clicks that page's remembered type view, or the
     * "all" type button when none was stored. Any page other than the digest one also logs the
     * "Post_FloorHost" analytics event.
     */
    final void resetCurrentTab() {
        if(viewPager.getCurrentItem() == 0) {
            digestRadio.performClick();
            if(digestPageView == null) {
                typeAllRadio.performClick();
            } else {
                digestPageView.performClick();
            }
        } else {
            MobclickAgent.onEvent(this, "Post_FloorHost");
            originalRadio.performClick();
            if(originalPageView == null) {
                typeAllRadio.performClick();
            } else {
                originalPageView.performClick();
            }
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, EssentialPostsActivity.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The title bar back button closes the screen.
            case R.id.title_bar_left_btn:
                finish();
                break;
        }
    }
}

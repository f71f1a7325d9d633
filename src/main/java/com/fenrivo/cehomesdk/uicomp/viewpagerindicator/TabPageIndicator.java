/*
 * Keeps one tab TextView per adapter page in a single horizontal LinearLayout, rebuilt by
 * notifyDataSetChanged whenever a pager is set. Registered as the pager's page change listener, it
 * re-highlights and centres the selected tab in onPageSelected and passes every callback on to the
 * listener given with setOnPageChangeListener. Tab taps go through the pager, so their selection
 * comes back through onPageSelected.
 */
package com.fenrivo.cehomesdk.uicomp.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenrivo.cehomesdk.R;

import fenrivo.sdk.uiview.viewpageindicator.PageIndicator;

/**
 * A scrolling row of tabs titled by the pager adapter's page titles: a tap selects its page, and
 * the selected tab follows the pager.
 */
public class TabPageIndicator extends HorizontalScrollView implements PageIndicator {

    private final LinearLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Only one outside listener is kept; setting another replaces it.
     */
    private ViewPager.OnPageChangeListener mListener;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mTabLayout = new LinearLayout(context);
        // The row is this scroll view's one child, wrapping its tabs so it can be wider than the
        // screen.
        addView(mTabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setViewPager(ViewPager view) {
        if (mViewPager != null) {
            // Unhooks the previous pager so it no longer drives these tabs.
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = view;
        view.addOnPageChangeListener(this);
        // Tabs are rebuilt from the new pager's adapter, and the pager's current page is
        // highlighted.
        notifyDataSetChanged();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        // Runs after the tabs exist, so the initial page can be highlighted.
        setCurrentItem(initialPosition);
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void setCurrentItem(int item) {
        if (mViewPager != null) {
            // The pager may report the change back through onPageSelected; the direct select below
            // also covers the case with no pager.
            mViewPager.setCurrentItem(item);
        }
        select(item);
    }

    @Override
    public void notifyDataSetChanged() {
        // Rebuilt from scratch; with no pager or adapter no tabs are made.
        mTabLayout.removeAllViews();
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // 12 dp of side padding, 24 px at density 2.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            // A final copy of the loop index for the click handler.
            final int index = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through the pager; the tab highlight follows from onPageSelected.
                    mViewPager.setCurrentItem(index);
                }
            });
            mTabLayout.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        select(mViewPager == null ? 0 : mViewPager.getCurrentItem());
    }

    private void select(int item) {
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            TextView tab = (TextView) mTabLayout.getChildAt(i);
            tab.setSelected(i == item);
            // The selected tab gets the accent colour, the rest the dark text colour.
            tab.setTextColor(getResources().getColor(i == item ? R.color.fenrivo_view_accent : R.color.fenrivo_view_text_dark));
        }
        // getChildAt gives null for an index without a tab, so an out-of-range item highlights
        // nothing and scrolls nowhere.
        final View tab = mTabLayout.getChildAt(item);
        if (tab != null) {
            // Posted so the scroll uses sizes from after layout, which a freshly rebuilt tab row
            // has not had yet.
            post(new Runnable() {
                @Override
                public void run() {
                    // Centres the tab: left 600 and width 200 in a 1000-wide view give 200; the
                    // scroll view clamps targets past either end.
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Forwarded unchanged; the tabs themselves only react to onPageSelected.
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}

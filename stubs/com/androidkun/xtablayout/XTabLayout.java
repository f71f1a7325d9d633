// Stand-in for XTabLayout (com.androidkun.xtablayout, not served): a scrollable row of text tabs tied
// to a ViewPager (titles from its adapter, tap selects the page, an underline marks the current tab).
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * setupWithViewPager rebuilds one clickable TextView per adapter page inside a horizontal strip
 * and listens for page changes. A tap or a page change goes through selectTab, which ignores
 * out-of-range positions, marks the chosen view selected, reapplies the text colours, scrolls to
 * centre that tab and redraws the strip. The strip's dispatchDraw then paints a 2dp underline
 * under the selected child. A listener added to an earlier pager stays attached but acts only
 * while viewPager is still that pager.
 */
public class XTabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private ColorStateList textColors = ColorStateList.valueOf(Color.DKGRAY);
    private ViewPager viewPager;
    private int selected = -1;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                if (selected >= 0 && selected < getChildCount()) {
                    View tab = getChildAt(selected);
                    int h = (int) (2 * getResources().getDisplayMetrics().density);
                    canvas.drawRect(tab.getLeft(), getHeight() - h, tab.getRight(), getHeight(), indicatorPaint);
                }
            }
        };
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.rgb(0x48, 0x6c, 0xdc));
    }

    public class Tab {
        final TextView view;
        final int position;

        Tab(int position) {
            this.position = position;
            view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            view.setPadding(pad, 0, pad, 0);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public void select() {
            if (viewPager != null) {
                viewPager.setCurrentItem(position);
            }
            selectTab(position);
        }
    }

    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        tabs.clear();
        strip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            Tab tab = new Tab(i).setText(adapter.getPageTitle(i));
            tabs.add(tab);
            strip.addView(tab.view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (viewPager == pager) {
                    selectTab(position);
                }
            }
        });
        selected = -1;
        selectTab(pager.getCurrentItem());
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void setSelectedTabIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        strip.invalidate();
    }

    public void setTabTextColors(ColorStateList colors) {
        textColors = colors;
        for (Tab tab : tabs) {
            tab.view.setTextColor(colors);
        }
    }

    private void selectTab(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        selected = position;
        for (Tab tab : tabs) {
            tab.view.setSelected(tab.position == position);
            tab.view.setTextColor(textColors);
        }
        View v = tabs.get(position).view;
        smoothScrollTo(v.getLeft() - (getWidth() - v.getWidth()) / 2, 0);
        strip.invalidate();
    }
}

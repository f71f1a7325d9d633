package com.fenrivo.cehomesdk.uicomp.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that wraps around: asking for the page after the last one gives the first, and the
 * page before the first gives the last.
 */
public class LoopViewPager extends ViewPager {

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        if (count > 0 && (item < 0 || item >= count)) {
            // A jump across the whole row would scroll through every page, so it is not smooth.
            super.setCurrentItem((item % count + count) % count, false);
            return;
        }
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }
}

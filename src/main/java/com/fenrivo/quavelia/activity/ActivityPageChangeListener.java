/*
 * ViewPager listener for ActivityPageActivity. Scroll and scroll-state callbacks are empty.
 */
package com.fenrivo.quavelia.activity;

import androidx.viewpager.widget.ViewPager;

/**
 * 翻页：标签跟着翻到的页走。
 */
class ActivityPageChangeListener implements ViewPager.OnPageChangeListener {
    private final ActivityPageActivity activity;

    ActivityPageChangeListener(ActivityPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Every selection, whatever its position, calls the activity's onRightTabClick.
        activity.onRightTabClick();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

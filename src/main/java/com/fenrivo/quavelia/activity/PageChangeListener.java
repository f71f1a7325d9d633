/*
 * Page listener for EssentialPostsActivity. Each page selection calls resetCurrentTab; the other
 * callbacks keep the base class's empty behaviour.
 */
package com.fenrivo.quavelia.activity;

import androidx.viewpager.widget.ViewPager;

/**
 * 翻了页：标签和类型回到这一页的。
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final EssentialPostsActivity activity;

    PageChangeListener(EssentialPostsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.resetCurrentTab();
    }
}

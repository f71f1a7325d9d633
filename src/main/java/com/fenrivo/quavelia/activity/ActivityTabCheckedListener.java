/*
 * Radio-group listener for ActivityPageActivity. It maps the checked id to a pager page and shows
 * rightButton only for the right-hand tab.
 */
package com.fenrivo.quavelia.activity;

import android.widget.RadioGroup;

import com.fenrivo.quavelia.R;

/**
 * 点标签：翻到对应的页（左为活动，右为拍卖）；右上角的拍卖说明只在拍卖页显示。
 */
class ActivityTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final ActivityPageActivity activity;

    ActivityTabCheckedListener(ActivityPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rb_right means page 1; any other checked id means page 0.
        boolean auction = checkedId == R.id.rb_right;
        // The pager is moved only when it is not already on the wanted page, so a check matching
        // the current page leaves it where it is.
        if (activity.viewPager.getCurrentItem() != (auction ? 1 : 0)) {
            activity.viewPager.setCurrentItem(auction ? 1 : 0);
        }
        activity.rightButton.setVisibility(auction ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}

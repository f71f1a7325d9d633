/*
 * Radio-group listener that moves EssentialPostsActivity's pager to page 1 for rb_right and to
 * page 0 for any other checked id.
 */
package com.fenrivo.quavelia.activity;

import android.widget.RadioGroup;

import com.fenrivo.quavelia.R;

/**
 * 精华、原创两个标签：翻到对应的页。
 */
class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final EssentialPostsActivity activity;

    TabCheckListener(EssentialPostsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.viewPager.setCurrentItem(checkedId == R.id.rb_right ? 1 : 0);
    }
}

package com.fenrivo.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * 论坛的标签栏 (tabs, custom tab views and the pager link of the material TabLayout).
 */
public class BbsTabLayout extends TabLayout {

    public BbsTabLayout(Context context) {
        super(context);
    }

    public BbsTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BbsTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

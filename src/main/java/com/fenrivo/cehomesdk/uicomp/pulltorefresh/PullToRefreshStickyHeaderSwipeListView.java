/*
 * Supplies a StickyHeaderSwipeListView, whose rows can also be swiped sideways, as the refreshable
 * content of PullToRefreshBase, built from this widget's context and attributes.
 */
package com.fenrivo.cehomesdk.uicomp.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.fenrivo.cehomesdk.uicomp.swipelistview.StickyHeaderSwipeListView;

/**
 * Pull-to-refresh StickyHeaderSwipeListView.
 */
public class PullToRefreshStickyHeaderSwipeListView extends PullToRefreshBase<StickyHeaderSwipeListView> {

    public PullToRefreshStickyHeaderSwipeListView(Context context) {
        super(context);
    }

    public PullToRefreshStickyHeaderSwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected StickyHeaderSwipeListView createRefreshableView(Context context, AttributeSet attrs) {
        StickyHeaderSwipeListView view = new StickyHeaderSwipeListView(context, attrs);
        // Takes the platform list id, the same id the plain and Jazzy list variants use.
        view.setId(android.R.id.list);
        return view;
    }
}

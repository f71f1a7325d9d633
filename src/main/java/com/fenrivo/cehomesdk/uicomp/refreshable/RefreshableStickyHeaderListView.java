/*
 * Supplies a StickyHeaderListView, built from this widget's context and attributes, as the
 * refreshable content of PullToRefreshBase from the pulltorefresh package.
 */
package com.fenrivo.cehomesdk.uicomp.refreshable;

import android.content.Context;
import android.util.AttributeSet;

import fenrivo.sdk.uiview.stickyheader.StickyHeaderListView;

import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;

/**
 * Pull-to-refresh StickyHeaderListView.
 */
public class RefreshableStickyHeaderListView extends PullToRefreshBase<StickyHeaderListView> {

    public RefreshableStickyHeaderListView(Context context) {
        super(context);
    }

    public RefreshableStickyHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected StickyHeaderListView createRefreshableView(Context context, AttributeSet attrs) {
        StickyHeaderListView view = new StickyHeaderListView(context, attrs);
        // Takes the platform list id, as the list variants in the pulltorefresh package do.
        view.setId(android.R.id.list);
        return view;
    }
}

/*
 * Supplies a ScrollView, built from this widget's context and attributes, as the refreshable
 * content of PullToRefreshBase.
 */
package com.fenrivo.cehomesdk.uicomp.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Pull-to-refresh ScrollView.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView view = new ScrollView(context, attrs);
        // generateViewId returns an id that does not clash with resource ids or earlier generated
        // ones, so two of these widgets in one layout get distinct ids.
        view.setId(View.generateViewId());
        return view;
    }
}

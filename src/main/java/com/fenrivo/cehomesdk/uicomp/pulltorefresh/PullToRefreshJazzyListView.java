/*
 * Supplies a JazzyListView, built from the same context and attributes as this widget, as the
 * content that PullToRefreshBase makes refreshable.
 */
package com.fenrivo.cehomesdk.uicomp.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.fenrivo.cehomesdk.uicomp.jazzylistview.JazzyListView;

/**
 * Pull-to-refresh JazzyListView.
 */
public class PullToRefreshJazzyListView extends PullToRefreshBase<JazzyListView> {

    public PullToRefreshJazzyListView(Context context) {
        super(context);
    }

    public PullToRefreshJazzyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected JazzyListView createRefreshableView(Context context, AttributeSet attrs) {
        JazzyListView view = new JazzyListView(context, attrs);
        // Takes the platform list id, as the plain ListView and sticky-header variants here also
        // do.
        view.setId(android.R.id.list);
        return view;
    }
}

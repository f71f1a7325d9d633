/*
 * Supplies a WebView, built from this widget's context and attributes, as the refreshable content
 * of PullToRefreshBase.
 */
package com.fenrivo.cehomesdk.uicomp.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

/**
 * Pull-to-refresh WebView.
 */
public class PullToRefreshWebView extends PullToRefreshBase<WebView> {

    public PullToRefreshWebView(Context context) {
        super(context);
    }

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected WebView createRefreshableView(Context context, AttributeSet attrs) {
        WebView view = new WebView(context, attrs);
        // A generated id, as for the ScrollView variant, so several of these widgets in one layout
        // do not share an id.
        view.setId(View.generateViewId());
        return view;
    }
}

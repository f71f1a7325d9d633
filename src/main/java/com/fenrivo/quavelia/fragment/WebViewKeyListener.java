/*
 * Key listener on the web view that turns Back into history navigation while the page has history.
 */
package com.fenrivo.quavelia.fragment;

import android.view.KeyEvent;
import android.view.View;

/**
 * 网页里按返回键：网页能后退时先后退。
 */
class WebViewKeyListener implements View.OnKeyListener {
    private final NewThreadDetailWebFragment fragment;

    WebViewKeyListener(NewThreadDetailWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the down event is consumed; everything else returns false and goes on to the next
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && fragment.webView.canGoBack()) {
            fragment.webView.goBack();
            return true;
        }
        return false;
    }
}

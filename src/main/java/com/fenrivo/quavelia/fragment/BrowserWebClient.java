/*
 * WebViewClient for BrowserFragment that, after the default onPageFinished work, copies the loaded
 * page's title into the hosting BrowserActivity's title.
 */
package com.fenrivo.quavelia.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenrivo.quavelia.activity.BrowserActivity;

/**
 * 网页的客户端：链接在本页内打开；页面加载完，标题栏显示网页的标题。
 */
class BrowserWebClient extends WebViewClient {
    private final BrowserFragment fragment;

    BrowserWebClient(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Nothing happens when the host is another activity, the fragment is detached, or the page
        // has no title.
        if (fragment.getActivity() instanceof BrowserActivity && view.getTitle() != null) {
            ((BrowserActivity) fragment.getActivity()).setTitle(view.getTitle());
        }
    }
}

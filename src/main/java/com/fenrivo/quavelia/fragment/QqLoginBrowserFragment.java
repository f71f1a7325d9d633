/*
 * Browser fragment for QQ sign-in or binding. createArguments sets the start URL and the request
 * source. handleBack steps back through the web history before closing the activity.
 */
package com.fenrivo.quavelia.fragment;

import android.os.Bundle;

import fenrivo.sdk.browser.FenriVoBrowser;

/**
 * QQ 登录/绑定的网页：在页内打开论坛的 QQ 互联页（参数 browser_url），来源（QqLogin 或 QqBind）随参数带着。
 * 返回键先在网页里后退，退到头才关闭本页。
 */
public class QqLoginBrowserFragment extends FenriVoBrowser {

    public static Bundle createArguments(String url, String requestSource) {
        Bundle args = new Bundle();
        args.putString(BROWSER_URL, url);
        args.putString("RequestSource", requestSource);
        return args;
    }

    public void handleBack() {
        // With no web view or no history left it finishes the activity; once detached, nothing
        // happens.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }
}

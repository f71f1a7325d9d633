/*
 * Hosts a WebView built in code, with JavaScript and DOM storage enabled, that loads the URL from
 * its arguments. Page titles go to BrowserActivity when that activity is the host. loadUrl records
 * each address it is given, so getmRequestUrl returns the last one requested, not where redirects
 * ended. Menu scripts reach the page through goBrowserMenu, and a share result is either toasted
 * or posted on the bus.
 */
package com.fenrivo.zalnevo.searchlist.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fenrivo.zalnevo.activity.BrowserActivity;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.constants.Constants;

import fenrivo.sdk.rxbus.FenrivoBus;

/**
 * 二手机网页: 加载 browser_url, 网页标题交给 BrowserActivity, 菜单回调以 javascript: 执行
 */
public class BrowserFragment extends Fragment {

    private static final String INTENT_EXTER_URL = "browser_url";
    private static final String INTENT_EXTER_FLAG = "Flag";

    private WebView mWebView;
    private String mRequestUrl;

    public static Bundle buildBundle(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_EXTER_URL, url);
        return bundle;
    }

    public static Bundle buildBundle(String url, String flag) {
        Bundle bundle = buildBundle(url);
        bundle.putString(INTENT_EXTER_FLAG, flag);
        return bundle;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mWebView = new WebView(getActivity());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // When another activity hosts the fragment, the title is left unused.
                if (getActivity() instanceof BrowserActivity) {
                    ((BrowserActivity) getActivity()).setTitle(title);
                }
            }
        });
        // The WebView must exist before loadUrl runs, because loadUrl calls it directly.
        loadUrl(getArguments().getString(INTENT_EXTER_URL));
        return mWebView;
    }

    public String getmRequestUrl() {
        return mRequestUrl;
    }

    public void loadUrl(String url) {
        mRequestUrl = url;
        mWebView.loadUrl(url);
    }

    /** 右上角菜单: js 为 "javascript:" 开头的网页回调 */
    public void goBrowserMenu(String js) {
        mWebView.loadUrl(js);
    }

    public void shareSuccessMsg() {
        Toast.makeText(getActivity(), R.string.share_success, Toast.LENGTH_SHORT).show();
    }

    /** 分享成功: 通知等待分享结果的页面 */
    public void shareSucced() {
        // The tag doubles as the payload, so subscribers learn only that a share succeeded.
        FenrivoBus.getDefault().post(Constants.BUS_SHARE_SUCESS_TAG, Constants.BUS_SHARE_SUCESS_TAG);
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            // Destroying the WebView frees its resources when the view goes; the null check covers
            // a view that was never created.
            mWebView.destroy();
        }
        super.onDestroyView();
    }
}

/*
 * onCreateView sets the bus tag first, then wires the JavaScript interface, a page-finish hook and
 * the bus subscription in that order. onDestroyView unregisters the subscription, so results reach
 * the page only while the view exists.
 */
package com.fenrivo.cehomemodel.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import fenrivo.sdk.browser.FenriVoBrowser;
import fenrivo.sdk.rxbus.FenrivoBus;

import com.fenrivo.cehomemodel.js.JavaScriptInterface;
import com.fenrivo.cehomemodel.js.JavaScriptinterfaceHandle;

import rx.Subscription;
import rx.functions.Action1;

/**
 * H5页面容器：页面通过 bbsHandler.execute(json) 调用原生，原生把结果（JavaScriptinterfaceHandle
 * 在 busTag 上发出的 json）交给页面的 deliverEvent(json)。
 */
public class BrowserFragment extends FenriVoBrowser {

    protected String busTag;
    private Subscription mResultSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before anything else because the interface, its handle and the subscription all
        // use busTag.
        busTag = getBusTag();
        View v = super.onCreateView(inflater, container, savedInstanceState);
        mWebView.addJavascriptInterface(new JavaScriptInterface(getActivity(), busTag, getHandleJavaScripet()), "bbsHandler");
        // Replaces the WebView's client; this one only calls the base onPageFinished and then the
        // onPageFinish hook.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onPageFinish();
            }
        });
        initBus();
        return v;
    }

    /**
     * 原生结果回传给H5
     */
    protected void initBus() {
        mResultSubscription = FenrivoBus.getDefault().register(busTag, String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                        deliverEvent(result);
                    }
                });
    }

    protected JavaScriptinterfaceHandle getHandleJavaScripet() {
        return new JavaScriptinterfaceHandle(getActivity(), busTag);
    }

    protected String getBusTag() {
        // The class name followed by the millisecond count, giving each new fragment its own tag
        // unless a subclass overrides this.
        return BrowserFragment.class.getSimpleName() + System.currentTimeMillis();
    }

    protected void onPageFinish() {
    }

    public void deliverEvent(String json) {
        if (mWebView == null) {
            return;
        }
        // JSONObject.quote adds surrounding double quotes and escapes quotes and backslashes, so a
        // payload {"a":1} is passed as the single string literal "{\"a\":1}". A null mWebView
        // drops the event.
        mWebView.evaluateJavascript("javascript:deliverEvent(" + JSONObject.quote(json) + ")", null);
    }

    public void loadPage(String url) {
        if (mWebView != null) {
            mWebView.loadUrl(url);
        }
    }

    public void scrollTop() {
        if (mWebView != null) {
            mWebView.scrollTo(0, 0);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super so a late bus result cannot reach deliverEvent after the view
        // is gone.
        FenrivoBus.getDefault().unregister(mResultSubscription);
        super.onDestroyView();
    }

    public static Bundle buildBundle(String url, String from) {
        Bundle args = new Bundle();
        args.putString(BROWSER_URL, url);
        args.putString("from", from);
        return args;
    }
}

/*
 * Shows one piece of equipment's web page in a WebView built in code. The page is loaded from the
 * URL in the arguments, with JavaScript and DOM storage on. When the host is a CarDetailActivity,
 * the page's title becomes its title and every scroll offset goes to it to set the toolbar's
 * alpha. The host can reload the page, reach the WebView or post a share result on the bus. The
 * WebView is destroyed along with the view.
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

import androidx.fragment.app.Fragment;

import com.fenrivo.zalnevo.activity.CarDetailActivity;
import com.fenrivo.zalnevo.searchlist.constants.Constants;

import fenrivo.sdk.rxbus.FenrivoBus;

/**
 * 设备详情页: 网页展示设备详情, 网页标题作为页面标题, 页面滚动时标题栏渐显
 */
public class CarDetailFragment extends Fragment {

    private static final String INTENT_EXTER_CAR_URL = "CarUrl";
    private static final String INTENT_EXTER_EQID = "EqId";

    private WebView mWebView;
    private String mCarUrl;

    /**
     * Builds this fragment's arguments; onCreateView reads the URL back under the CarUrl key.
     */
    public static Bundle buildBundle(String carUrl, int eqId) {
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_EXTER_CAR_URL, carUrl);
        bundle.putInt(INTENT_EXTER_EQID, eqId);
        return bundle;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be set before the view is created, or getArguments() returns null and
        // this line throws.
        mCarUrl = getArguments().getString(INTENT_EXTER_CAR_URL);
        mWebView = new WebView(getActivity());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than passing it
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // getActivity() is null once the fragment is detached, so a late title or scroll
                // callback does nothing.
                if (getActivity() instanceof CarDetailActivity) {
                    ((CarDetailActivity) getActivity()).setPageTitle(title);
                }
            }
        });
        mWebView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The raw vertical offset in pixels is passed on, and CarDetailActivity turns it
                // into an alpha.
                if (getActivity() instanceof CarDetailActivity) {
                    ((CarDetailActivity) getActivity()).setToolBarAlpha(scrollY);
                }
            }
        });
        mWebView.loadUrl(mCarUrl);
        return mWebView;
    }

    public WebView getWebView() {
        return mWebView;
    }

    /** 分享成功: 通知等待分享结果的页面 */
    public void shareSucced() {
        // The tag is posted as its own payload, so subscribers learn only that a share succeeded.
        FenrivoBus.getDefault().post(Constants.BUS_SHARE_SUCESS_TAG, Constants.BUS_SHARE_SUCESS_TAG);
    }

    public void refreshPage() {
        // The WebView is null until onCreateView has run.
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroyView();
    }
}

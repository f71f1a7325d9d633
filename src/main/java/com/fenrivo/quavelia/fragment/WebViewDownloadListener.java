/*
 * Download listener for the thread web view that opens each download URL through the browser
 * intent from IntentUtils instead of downloading in-app.
 */
package com.fenrivo.quavelia.fragment;

import android.content.ActivityNotFoundException;
import android.webkit.DownloadListener;

import com.fenrivo.cehomesdk.util.IntentUtils;

/**
 * 网页里的下载交给系统浏览器。
 */
class WebViewDownloadListener implements DownloadListener {
    private final NewThreadDetailWebFragment fragment;

    WebViewDownloadListener(NewThreadDetailWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            fragment.startActivity(IntentUtils.getBrowserIntent(url));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}

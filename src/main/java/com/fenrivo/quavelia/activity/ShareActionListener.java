/*
 * PlatformActionListener for sharing from BrowserActivity. Every callback moves its work onto the
 * UI thread with runOnUiThread. Completion dismisses the progress dialog, while error and cancel
 * both report the platform's name through onShareFailed.
 */
package com.fenrivo.quavelia.activity;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * 分享结束（可能在别的线程）：在主线程关闭等待框；失败或取消时按平台提示。
 */
class ShareActionListener implements PlatformActionListener {
    private final BrowserActivity activity;

    ShareActionListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // Posting to the UI thread keeps the dialog call on the main thread whatever thread this
        // callback arrives on.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dismissProgress();
            }
        });
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // The Throwable is not used; an error is reported the same way as a cancel.
        failed(platform);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        failed(platform);
    }

    /**
     * The platform is final so the Runnable can capture it; its name is read when the Runnable
     * runs.
     */
    private void failed(final Platform platform) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.onShareFailed(platform.getName());
            }
        });
    }
}

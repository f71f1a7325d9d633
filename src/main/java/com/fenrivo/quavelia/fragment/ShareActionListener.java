/*
 * Receives ShareSDK platform callbacks for a thread share and turns each one into UI work posted
 * to the main thread. Completion dismisses the loading indicator. Error and cancel both go to
 * failed, which shows the not-installed message with that platform's name.
 */
package com.fenrivo.quavelia.fragment;

import android.app.Activity;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * 分享结束（完成、失败或取消，可能在别的线程）：在主线程关闭等待框；失败时说明没装对应的应用。
 */
class ShareActionListener implements PlatformActionListener {
    private final NewThreadDetailWebFragment fragment;

    ShareActionListener(NewThreadDetailWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            // The callbacks may arrive off the main thread, so the view work is posted through
            // runOnUiThread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragment.dismissLoading();
                }
            });
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        failed(platform);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // A cancel is handled exactly like an error.
        failed(platform);
    }

    /**
     * Does nothing once the fragment is detached. The platform parameter is final so the posted
     * runnable can read it.
     */
    private void failed(final Platform platform) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragment.showShareNotInstalled(platform.getName());
                }
            });
        }
    }
}

/*
 * Runnable that makes BrowserActivity's rightButton visible. It touches a view, so it needs to run
 * on the UI thread.
 */
package com.fenrivo.quavelia.activity;

import android.view.View;

/**
 * 网页给了分享内容：标题栏右边的分享按钮显示出来。
 */
class ShowShareButtonRunnable implements Runnable {
    private final BrowserActivity activity;

    ShowShareButtonRunnable(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.rightButton.setVisibility(View.VISIBLE);
    }
}

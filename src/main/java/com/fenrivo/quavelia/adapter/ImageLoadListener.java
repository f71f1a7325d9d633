/*
 * Drives one page's progress spinner from image loading events: it is shown when loading starts
 * and hidden when loading completes, fails or is cancelled.
 */
package com.fenrivo.quavelia.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.fenrivo.cehomesdk.imageloader.core.assist.FailReason;
import com.fenrivo.cehomesdk.imageloader.core.listener.ImageLoadingListener;

/**
 * 大图载入时显示这一页的进度圈，载入结束（成功、失败或取消）后隐藏。
 */
class ImageLoadListener implements ImageLoadingListener {
    private final PhotoBrowseAdapter adapter;
    private final ProgressBar progressBar;

    ImageLoadListener(PhotoBrowseAdapter adapter, ProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Hidden on failure too, so a page whose image failed is not left with a spinning
        // indicator.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        // Cancellation also ends loading, so the spinner is hidden here as well.
        progressBar.setVisibility(View.GONE);
    }
}

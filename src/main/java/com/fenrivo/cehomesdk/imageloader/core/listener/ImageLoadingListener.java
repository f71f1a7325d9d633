package com.fenrivo.cehomesdk.imageloader.core.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.fenrivo.cehomesdk.imageloader.core.assist.FailReason;

/**
 * Told when an image load starts, fails, completes or is cancelled. The view is null for loads
 * that show the image nowhere.
 */
public interface ImageLoadingListener {

    void onLoadingStarted(String imageUri, View view);

    void onLoadingFailed(String imageUri, View view, FailReason failReason);

    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

    void onLoadingCancelled(String imageUri, View view);
}

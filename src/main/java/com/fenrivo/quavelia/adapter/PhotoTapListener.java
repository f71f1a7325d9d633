/*
 * Closes the screen on a single tap of a photo: onPhotoTap finishes the view's context when it is
 * an Activity and does nothing otherwise.
 */
package com.fenrivo.quavelia.adapter;

import android.app.Activity;
import android.view.View;

import com.fenrivo.cehomesdk.uicomp.photoview.PhotoView;

/**
 * 点一下大图：关闭看图页。
 */
class PhotoTapListener implements PhotoView.OnPhotoTapListener {
    private final PhotoBrowseAdapter adapter;

    PhotoTapListener(PhotoBrowseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        if (view.getContext() instanceof Activity) {
            ((Activity) view.getContext()).finish();
        }
    }
}

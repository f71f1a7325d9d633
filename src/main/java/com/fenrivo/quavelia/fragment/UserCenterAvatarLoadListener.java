/*
 * Image-loading listener for the user-center avatar that crops the loaded bitmap to a circle and
 * sets it on photoView; of its four callbacks, only completion acts.
 */
package com.fenrivo.quavelia.fragment;

import android.graphics.Bitmap;
import android.view.View;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.fenrivo.cehomesdk.imageloader.core.assist.FailReason;
import com.fenrivo.cehomesdk.imageloader.core.listener.ImageLoadingListener;

/**
 * 个人中心的头像载入后以圆形显示；载入失败时保留原图。
 */
class UserCenterAvatarLoadListener implements ImageLoadingListener {
    private final UserCenterFragment fragment;
    /**
     * The URL this load was asked for; only a completion for the same URI is shown.
     */
    private final String avatarUrl;

    UserCenterAvatarLoadListener(UserCenterFragment fragment, String avatarUrl) {
        this.fragment = fragment;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A finished load of any other URI is ignored, so a load for another address can't replace
        // this avatar. A null avatarUrl ignores every result.
        if (fragment.getActivity() == null || avatarUrl == null || !avatarUrl.equals(imageUri)) {
            return;
        }
        // Built with the fragment's resources, so the bitmap's density follows the screen.
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(fragment.getResources(), loadedImage);
        drawable.setCircular(true);
        fragment.photoView.setImageDrawable(drawable);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}

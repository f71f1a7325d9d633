/*
 * Finishes removing one picture from the post composer once its exit animation ends. It drops the
 * view keyed by that local path, deletes the first ImageEntity with the same path, and brings back
 * the add-picture slot when the list had been at the limit.
 */
package com.fenrivo.quavelia.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.fenrivo.quavelia.model.entity.ImageEntity;

/**
 * 图滑出后：从面板和列表里删掉它；原来满 3 张时补回加图的格子。
 */
class RemovePicAnimatorListener extends AnimatorListenerAdapter {
    private static final int MAX_IMAGES = 3;
    private final SendCommunityFragment fragment;
    private final String path;

    RemovePicAnimatorListener(SendCommunityFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View view = fragment.picViews.remove(path);
        if (view != null) {
            fragment.picContainer.removeView(view);
        }
        // This is checked before the removal. With 3 images, removing one leaves 2, so the
        // placeholder is re-added. With 2 or fewer, nothing is added.
        boolean wasFull = fragment.images.size() == MAX_IMAGES;
        for (int i = 0; i < fragment.images.size(); i++) {
            ImageEntity image = fragment.images.get(i);
            if (path.equals(image.getLocalPath())) {
                fragment.images.remove(i);
                break;
            }
        }
        if (wasFull) {
            fragment.addPicPlaceholder();
        }
    }
}

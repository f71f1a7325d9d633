/*
 * On long press, asks the fragment to remove the picture identified by its local path.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;

import com.fenrivo.quavelia.model.entity.ImageEntity;

/**
 * 长按一张图：把它移出（滑出后删掉）。
 */
class PicLongClickListener implements View.OnLongClickListener {
    private final SendCommunityFragment fragment;
    private final ImageEntity image;

    PicLongClickListener(SendCommunityFragment fragment, ImageEntity image) {
        this.fragment = fragment;
        this.image = image;
    }

    @Override
    public boolean onLongClick(View v) {
        fragment.removePicView(image.getLocalPath());
        // Returning true consumes the long press, so no ordinary click is delivered for the same
        // press.
        return true;
    }
}

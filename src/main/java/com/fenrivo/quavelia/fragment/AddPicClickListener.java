/*
 * Click listener for the add-picture cell that only asks SendCommunityFragment to show its
 * photo-source dialog; the choice is handled there.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;

/**
 * 点加图的格子：选拍照或从相册选。
 */
class AddPicClickListener implements View.OnClickListener {
    private final SendCommunityFragment fragment;

    AddPicClickListener(SendCommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showSelectPhotoDialog();
    }
}

/*
 * Implements the selection listener for the thumbnail strip with both callbacks left empty.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * 缩略图行滚到某张：无事可做（点一下才打开预览）。
 */
class GallerySelectListener implements AdapterView.OnItemSelectedListener {
    private final CameraFragment fragment;

    GallerySelectListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Neither callback reads its arguments or touches the fragment.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

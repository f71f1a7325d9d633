/*
 * Collects the path of each captured image and opens the preview screen for a result.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.fenrivo.quavelia.activity.PhotoPreviewActivity;
import com.fenrivo.quavelia.adapter.ImageAdapter.ImageItem;

import java.util.ArrayList;

/**
 * 点一张缩略图：预览拍好的照片，可去掉不要的（结果回到 onActivityResult）。
 */
class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    private final CameraFragment fragment;

    GalleryItemClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position is not used; every image path goes to the preview in list order.
        ArrayList<String> paths = new ArrayList<>();
        for (ImageItem item : fragment.images) {
            paths.add(item.path);
        }
        // REQUEST_CODE_PICK tags this preview's result so the fragment can recognise it when it
        // returns.
        fragment.startActivityForResult(PhotoPreviewActivity.createIntent(fragment.getActivity(), paths),
                CameraFragment.REQUEST_CODE_PICK);
    }
}

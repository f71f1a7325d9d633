/*
 * Listener for CameraFragment's camera: each taken picture becomes an ImageItem appended to the
 * fragment's image list, the gallery moves to it and the take button is enabled again; a failed
 * capture only re-enables the button and toasts while attached.
 */
package com.fenrivo.quavelia.fragment;

import android.widget.Toast;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.ImageAdapter.ImageItem;
import com.fenrivo.quavelia.widget.camera.CameraEvents;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;

/**
 * 拍好一张：加到缩略图行里，快门按钮恢复可按；拍照失败时提示。
 */
class CameraEventHandler implements CameraEvents.CameraListener {
    private final CameraFragment fragment;

    CameraEventHandler(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPictureTaken(String path) {
        ImageItem item = new ImageItem();
        item.path = path;
        fragment.images.add(item);
        fragment.imageAdapter.notifyDataSetChanged();
        // After the add, size minus one is the new picture's index, e.g. the third photo selects
        // 2.
        fragment.gallery.setSelection(fragment.images.size() - 1);
        // Enabled again on both outcomes so the shutter does not stay locked after a capture.
        fragment.takeButton.setEnabled(true);
    }

    @Override
    public void onCaptureFailed() {
        fragment.takeButton.setEnabled(true);
        if (fragment.getActivity() != null) {
            MyToast.makeText(fragment.getActivity(), R.string.camera_fail, Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Rotates one composer image a quarter turn clockwise. The file is decoded, turned through a
 * Matrix and written as a new JPEG in the same folder, and then the fragment swaps the new path in
 * for this image. Nothing here deletes the old file.
 */
package com.fenrivo.quavelia.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;

import com.fenrivo.quavelia.model.entity.ImageEntity;
import com.fenrivo.utils.ImageUtils;

import java.io.File;

/**
 * 旋转一张图：顺时针转 90 度存成新文件，换到面板上并重新上传。
 */
class RotatePicClickListener implements View.OnClickListener {
    private final SendCommunityFragment fragment;
    private final ImageEntity image;

    RotatePicClickListener(SendCommunityFragment fragment, ImageEntity image) {
        this.fragment = fragment;
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        Bitmap source = BitmapFactory.decodeFile(image.getLocalPath());
        // decodeFile returns null for a missing or unreadable file, and in that case the tap is
        // ignored.
        if (source == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        // Width and height swap, e.g. 800x600 becomes 600x800. Filtering is enabled for smoother
        // scaling.
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        File original = new File(image.getLocalPath());
        // A millisecond prefix gives a fresh name, e.g. a.jpg is saved as <millis>_a.jpg next to
        // it, so repeated rotations never overwrite each other.
        File saved = ImageUtils.saveBitmapByJpg(fragment.getActivity(), original.getParent(),
                System.currentTimeMillis() + "_" + original.getName(), rotated);
        // If the save fails, the image and the panel stay as they were.
        if (saved != null) {
            fragment.currentImage = image;
            fragment.replacePicPath(saved.getAbsolutePath());
        }
    }
}

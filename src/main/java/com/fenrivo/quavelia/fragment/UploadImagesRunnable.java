/*
 * Runnable that takes each path in list order, compresses it and then uploads the compressed file
 * with the original path. Each image finishes before the next starts, and an empty list does
 * nothing.
 */
package com.fenrivo.quavelia.fragment;

import java.io.File;
import java.util.List;

/**
 * 在后台逐张压缩并上传图片。
 */
class UploadImagesRunnable implements Runnable {
    private final SendCommunityFragment fragment;
    private final List<String> paths;

    UploadImagesRunnable(SendCommunityFragment fragment, List<String> paths) {
        this.fragment = fragment;
        this.paths = paths;
    }

    @Override
    public void run() {
        for (String path : paths) {
            File image = fragment.compressImage(path);
            fragment.uploadImage(image, path);
        }
    }
}

/*
 * Error callback for one image upload, built per image with its local path; it marks that path
 * failed while the fragment is attached.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.cehomesdk.http.ApiError;
import com.fenrivo.cehomesdk.http.ErrorCallback;

/**
 * 服务器拒收这张图：标为上传失败（点它可重传）。
 */
class UploadImageErrorListener implements ErrorCallback {
    private final SendCommunityFragment fragment;
    /**
     * Key handed to markUploadFailed.
     */
    private final String path;

    UploadImageErrorListener(SendCommunityFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void onError(ApiError apiError) {
        if (fragment.getActivity() != null) {
            fragment.markUploadFailed(path);
        }
    }
}

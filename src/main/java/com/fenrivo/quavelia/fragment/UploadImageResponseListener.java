/*
 * Result callback for one image upload, keyed by its local path. A reply with an id becomes the
 * image's entity with state NORMAL, and its progress spinner is hidden. Any other outcome marks
 * the path failed.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;

import com.android.volley.VolleyError;
import com.fenrivo.cehomesdk.http.ApiCallback;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.model.entity.ImageEntity;

/**
 * 一张图传完：记下服务器给的图片信息，收起进度圈；没拿到 id 或失败时标为失败。
 */
class UploadImageResponseListener implements ApiCallback<ImageEntity> {
    private final SendCommunityFragment fragment;
    private final String path;

    UploadImageResponseListener(SendCommunityFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void onSuccess(ImageEntity image) {
        // Detached: the result is dropped.
        if (fragment.getActivity() == null) {
            return;
        }
        // A null image, a null id and an empty id all count as failure.
        if (image == null || image.getId() == null || image.getId().isEmpty()) {
            fragment.markUploadFailed(path);
            return;
        }
        // The state is set before updateImageEntity, so the stored entity already carries it.
        image.setImageState(ImageEntity.ImageState.NORMAL);
        fragment.updateImageEntity(image, path);
        // picViews may not hold this path; then only the data is updated.
        View view = fragment.picViews.get(path);
        if (view != null) {
            view.findViewById(R.id.iub_progress).setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(VolleyError volleyError) {
        if (fragment.getActivity() != null) {
            fragment.markUploadFailed(path);
        }
    }
}

/*
 * Retries one image's upload when its thumbnail is tapped while the failure marker is visible. It
 * hides the marker and shows the progress bar inside the tapped view. It then uploads only that
 * image's local path on a new thread.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.model.entity.ImageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 点一张上传失败的图：重新上传。
 */
class PicClickListener implements View.OnClickListener {
    private final SendCommunityFragment fragment;
    private final ImageEntity image;
    private final View sendStateView;

    PicClickListener(SendCommunityFragment fragment, ImageEntity image, View sendStateView) {
        this.fragment = fragment;
        this.image = image;
        this.sendStateView = sendStateView;
    }

    @Override
    public void onClick(View v) {
        // The visible marker is the only trigger; once it is hidden, further taps do nothing, so
        // the same retry is not started twice.
        if (sendStateView.getVisibility() == View.VISIBLE) {
            sendStateView.setVisibility(View.GONE);
            v.findViewById(R.id.iub_progress).setVisibility(View.VISIBLE);
            List<String> paths = new ArrayList<>();
            paths.add(image.getLocalPath());
            // The upload runs on its own thread, away from the click thread.
            new Thread(new UploadImagesRunnable(fragment, paths)).start();
        }
    }
}

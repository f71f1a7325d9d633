/*
 * Click listener for banner views. It reads the link from the clicked view's tag and hands the
 * parsed Uri to BannerAdapter's static openBannerUri with the adapter it holds.
 */
package com.fenrivo.quavelia.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

/**
 * 点了一张横幅：打开它带着的链接（存在视图的 tag 里）。
 */
class BannerClickListener implements View.OnClickListener {
    private final BannerAdapter adapter;

    BannerClickListener(BannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag is set elsewhere; any object works, since its toString is used.
        Object link = v.getTag();
        // A null tag, or one whose text is empty, does nothing.
        if (link != null && !TextUtils.isEmpty(link.toString())) {
            BannerAdapter.openBannerUri(adapter, Uri.parse(link.toString()));
        }
    }
}

/*
 * Turns the image URL list for one floor into a photo browser launch. It keeps the tapped link to
 * find the starting image. Both outcomes close the loading indicator, and on failure it shows the
 * server's hint.
 */
package com.fenrivo.quavelia.fragment;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.fenrivo.cehomesdk.network.ApiTask;
import com.fenrivo.quavelia.activity.PhotoBrowseActivity;
import com.fenrivo.quavelia.constants.BbsServerCode;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;

import java.util.ArrayList;

/**
 * 楼层的图片地址到达：打开看图页，从点的那张（链接里的 url）开始。
 */
class ImageLoadCallback implements ApiTask.Callback {
    private final NewThreadDetailWebFragment fragment;
    /**
     * The link that was tapped; its url query parameter names the image to open first.
     */
    private final Uri uri;

    ImageLoadCallback(NewThreadDetailWebFragment fragment, Uri uri) {
        this.fragment = fragment;
        this.uri = uri;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(ApiTask task) {
        fragment.dismissLoading();
        ArrayList<String> urls = (ArrayList<String>) task.getResponse().getData();
        // Nothing opens for a detached fragment or a missing or empty list.
        if (fragment.getActivity() == null || urls == null || urls.isEmpty()) {
            return;
        }
        String clicked = uri.getQueryParameter("url");
        // indexOf gives -1 for an unknown url, which is clamped to 0. With urls [a, b, c], url=b
        // starts at 1, url=z at 0, and no url at 0.
        int position = TextUtils.isEmpty(clicked) ? 0 : Math.max(0, urls.indexOf(clicked));
        fragment.startActivity(PhotoBrowseActivity.createIntent(fragment.getActivity(), urls, position));
    }

    @Override
    public void onFailed(ApiTask task) {
        fragment.dismissLoading();
        if (fragment.getActivity() != null) {
            MyToast.makeText(fragment.getActivity(), BbsServerCode.getHint(task.getResponse().getErrorCode(),
                    task.getResponse().getMessage()), Toast.LENGTH_SHORT).show();
        }
    }
}

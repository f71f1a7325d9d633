/*
 * Reads cached digests for the fragment's source type and category on whatever thread runs it,
 * then switches to the UI thread. There it shows the cached posts if there are any and always
 * requests the current page from the server. PostsResponseCallback writes only page 1 to this
 * cache.
 */
package com.fenrivo.quavelia.fragment;

import androidx.fragment.app.FragmentActivity;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.teibaobeibbs.dao.DigestEntity;

import java.util.List;

/**
 * 先显示本地存的这一类、这一机型的第一页，再向服务器要当前页。
 */
class PostsLoadTask implements Runnable {
    private final EssentialAndOriginalPostsFragment fragment;

    PostsLoadTask(EssentialAndOriginalPostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The two values are bound to the two placeholders in order: sourceType to ParamFilter,
        // category to ParamType.
        final List<DigestEntity> cached = MainApp.getDaoSession().getDigestEntityDao().queryRaw(
                " where ParamFilter = ? and ParamType = ?", fragment.sourceType, fragment.category);
        FragmentActivity activity = fragment.getActivity();
        // Checked after the query because the fragment may detach while the database is read.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!cached.isEmpty()) {
                    fragment.showPosts(cached);
                }
                // Requested whether or not the cache had rows, so the server is asked either way.
                fragment.requestPosts(fragment.page);
            }
        });
    }
}

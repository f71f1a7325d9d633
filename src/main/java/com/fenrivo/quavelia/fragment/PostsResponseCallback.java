/*
 * Handles one page of digests. It ends the refresh animation and steps the page counter back on
 * failure or an empty page. Otherwise it caches page 1 for the current source type and category
 * and shows the posts.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.cehomesdk.net.ApiResult;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.teibaobeibbs.dao.DigestEntity;

import java.util.List;

/**
 * 一页帖子到达：第一页存起来，显示出来；失败或没有更多时页码退回。
 */
class PostsResponseCallback implements ApiTask.Callback<List<DigestEntity>> {
    private final EssentialAndOriginalPostsFragment fragment;
    /**
     * The page this request was for, fixed at creation, so the rollback is based on it rather than
     * on the live counter.
     */
    private final int page;

    PostsResponseCallback(EssentialAndOriginalPostsFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onFinish(ApiResult<List<DigestEntity>> result) {
        // Ended before the detach check so the pull animation stops in every case.
        fragment.refreshView.onRefreshComplete();
        if (fragment.getActivity() == null) {
            return;
        }
        List<DigestEntity> posts = result.getResults();
        if (!result.isSuccessful() || posts == null || posts.isEmpty()) {
            // A failed request for page 4 sets the counter to 3; a failed page 1 leaves it at 1,
            // so it never reaches 0.
            if (page > 1) {
                fragment.page = page - 1;
            }
            return;
        }
        // Only the first page is written to the cache that PostsLoadTask reads.
        if (page == 1) {
            fragment.cacheDigests(fragment.sourceType, fragment.category, posts);
        }
        fragment.showPosts(posts);
    }
}

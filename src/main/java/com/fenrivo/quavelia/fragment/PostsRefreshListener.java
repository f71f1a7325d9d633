/*
 * Pull-down resets the shared page counter to 1 and requests that page. Pull-up advances the
 * counter before requesting, for example from 3 to 4. PostsResponseCallback steps the counter back
 * when that page fails or comes back empty.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.cehomesdk.uicomp.jazzylistview.JazzyListView;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;

/**
 * 下拉重新要第一页，上拉要下一页。
 */
class PostsRefreshListener implements PullToRefreshBase.OnRefreshListener2<JazzyListView> {
    private final EssentialAndOriginalPostsFragment fragment;

    PostsRefreshListener(EssentialAndOriginalPostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<JazzyListView> refreshView) {
        fragment.page = 1;
        fragment.requestPosts(fragment.page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<JazzyListView> refreshView) {
        fragment.page++;
        fragment.requestPosts(fragment.page);
    }
}

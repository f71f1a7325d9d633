/*
 * Handles one page of a user's posted communities. It remembers which page it asked for and stops
 * the refresh animation. On a usable result it records that page as current, then passes the
 * posts, user and focus state to the fragment. A network error only shows a toast.
 */
package com.fenrivo.quavelia.fragment;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.fenrivo.cehomesdk.http.ApiCallback;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.api.UserCommunityRequest;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;

/**
 * 一页动态到达：第 page 页成了当前页，列表刷新；失败时提示。
 */
class CommunityPageCallback implements ApiCallback<UserCommunityRequest.Page> {
    private final UserSendCommunityFragment fragment;
    /**
     * The page this request was for, fixed when the callback is built.
     */
    private final int page;

    CommunityPageCallback(UserSendCommunityFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(UserCommunityRequest.Page result) {
        fragment.refreshListView.onRefreshComplete();
        // A null result or a detached fragment leaves pageIndex and the list unchanged.
        if (result == null || fragment.getActivity() == null) {
            return;
        }
        // pageIndex moves only after success. A failed load of page 3 leaves it at 2, so the next
        // pull-up asks for 3 again.
        fragment.pageIndex = page;
        fragment.onDataLoaded(result.communities, result.user, result.focus);
    }

    @Override
    public void onError(VolleyError volleyError) {
        fragment.refreshListView.onRefreshComplete();
        if (fragment.getActivity() != null) {
            MyToast.makeText(fragment.getActivity(), R.string.err_network, Toast.LENGTH_SHORT).show();
        }
    }
}

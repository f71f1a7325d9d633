/*
 * Receives the community-news request result. Both outcomes end the pull-to-refresh animation, and
 * on success the unread list goes to the fragment.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.cehomesdk.network.ApiTask;
import com.fenrivo.quavelia.model.entity.UnreadEntity;

import java.util.List;

/**
 * 圈子消息到达：显示（没有时显示空页）；失败时只收起下拉。
 */
class CommunityNewsLoadCallback implements ApiTask.Callback {
    private final MyCommunityNewFragment fragment;

    CommunityNewsLoadCallback(MyCommunityNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(ApiTask task) {
        // This runs before the activity check, so the spinner stops even if the screen is leaving.
        fragment.refreshList.onRefreshComplete();
        if (fragment.getActivity() != null) {
            // The unchecked cast assumes the response data is a List of UnreadEntity.
            fragment.showNews((List<UnreadEntity>) task.getResponse().getData());
        }
    }

    @Override
    public void onFailed(ApiTask task) {
        fragment.refreshList.onRefreshComplete();
    }
}

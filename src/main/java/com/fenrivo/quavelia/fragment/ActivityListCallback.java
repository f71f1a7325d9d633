/*
 * Handles the activity-list reply for ActivityFragment. Both outcomes end the pull-to-refresh
 * animation first; a success with a non-null list is then shown only while the fragment is still
 * attached, and a failure changes nothing else.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.cehomesdk.api.ApiCallBack;
import com.fenrivo.cehomesdk.api.ResponseMeta;
import com.fenrivo.teibaobeibbs.dao.GetActivityEntity;

import java.util.List;

/**
 * 活动列表到达：显示；失败时留着已显示的。
 */
class ActivityListCallback implements ApiCallBack<List<GetActivityEntity>> {
    private final ActivityFragment fragment;

    ActivityListCallback(ActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<GetActivityEntity> resultObject, ResponseMeta responseMeta) {
        // Ended before the attachment check, so the spinner stops even when the data is dropped.
        fragment.refreshLayout.onRefreshComplete();
        if (fragment.getActivity() != null && resultObject != null) {
            fragment.showActivities(resultObject);
        }
    }

    @Override
    public void onFailure(int errorCode) {
        fragment.refreshLayout.onRefreshComplete();
    }
}

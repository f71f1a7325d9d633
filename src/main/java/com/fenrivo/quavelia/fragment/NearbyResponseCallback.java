/*
 * Handles one page of nearby people and always ends the refresh animation. If the fragment is
 * attached and the request succeeded, it records the page number and appends the results;
 * otherwise it toasts the server's message.
 */
package com.fenrivo.quavelia.fragment;

import android.widget.Toast;

import com.fenrivo.cehomesdk.net.ApiResult;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.teibaobeibbs.dao.NearbyEntity;

import java.util.List;

/**
 * 一页附近的人到达：第一页换掉列表，后面的页接在后面；失败时显示服务器的提示。
 */
class NearbyResponseCallback implements ApiTask.Callback<List<NearbyEntity>> {
    private final PeopleNearbyFragment fragment;
    private final int pageIndex;

    NearbyResponseCallback(PeopleNearbyFragment fragment, int pageIndex) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onFinish(ApiResult<List<NearbyEntity>> result) {
        fragment.pullRefreshList.onRefreshComplete();
        if (fragment.getActivity() == null) {
            return;
        }
        if (result.isSuccessful() && result.getResults() != null) {
            // pageIndex moves only on success, so NearbyRefreshListener retries the same page
            // after a failure.
            fragment.pageIndex = pageIndex;
            fragment.appendNearby(result.getResults());
        } else {
            Toast.makeText(fragment.getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}

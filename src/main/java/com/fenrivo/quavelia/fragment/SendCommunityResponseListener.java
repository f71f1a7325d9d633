/*
 * Reacts to the post-publishing request, and both outcomes hide progress first. Success shows a
 * toast, sets RESULT_OK and finishes the activity. An error only shows a warning toast and leaves
 * the screen open.
 */
package com.fenrivo.quavelia.fragment;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.fenrivo.cehomesdk.http.ApiCallback;
import com.fenrivo.quavelia.R;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;

/**
 * 动态发出：提示，交回 RESULT_OK（圈子列表随后刷新）并关闭页面；失败时提示，内容留着。
 */
class SendCommunityResponseListener implements ApiCallback<Object> {
    private final SendCommunityFragment fragment;

    SendCommunityResponseListener(SendCommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        fragment.hideProgress();
        Activity activity = fragment.getActivity();
        if (activity != null) {
            MyToast.makeText(activity, R.string.send_community_success, Toast.LENGTH_SHORT).show();
            // This is set before finish so the starting activity receives RESULT_OK in
            // onActivityResult.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void onError(VolleyError volleyError) {
        fragment.hideProgress();
        if (fragment.getActivity() != null) {
            MyToast.makeText(fragment.getActivity(), R.string.fail_to_send_warn, Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Handles the follow request on a user's posts screen. It closes the progress indicator, then
 * either marks the user as followed and relabels the right button, or shows a failure toast.
 */
package com.fenrivo.quavelia.fragment;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.fenrivo.cehomesdk.http.ApiCallback;
import com.fenrivo.quavelia.R;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;

/**
 * 关注完成：按钮改为“已关注”；失败时提示。
 */
class FocusCallback implements ApiCallback<Object> {
    private final UserSendCommunityFragment fragment;

    FocusCallback(UserSendCommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        fragment.dismissProgress();
        // focused is set before the label changes, so the fragment's state matches what the button
        // shows.
        fragment.focused = true;
        fragment.rightButton.setText(R.string.each_focus);
    }

    @Override
    public void onError(VolleyError volleyError) {
        fragment.dismissProgress();
        // The failure toast is skipped when the fragment has no activity.
        if (fragment.getActivity() != null) {
            MyToast.makeText(fragment.getActivity(), R.string.each_focus_no, Toast.LENGTH_SHORT).show();
        }
    }
}

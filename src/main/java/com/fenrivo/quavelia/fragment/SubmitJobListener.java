/*
 * Handles the result of posting a job thread, and both paths dismiss progress first. Success shows
 * a toast and finishes the host activity. An error shows a send-failure toast and leaves the form
 * open for another attempt.
 */
package com.fenrivo.quavelia.fragment;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.fenrivo.cehomesdk.http.ApiCallback;
import com.fenrivo.quavelia.R;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;

/**
 * 招聘、求职帖发出后：成功就提示并关掉发帖页；失败就提示，表单留着可以再发。
 */
class SubmitJobListener implements ApiCallback<Object> {
    private final SendJobThreadFragment fragment;

    SubmitJobListener(SendJobThreadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        fragment.dismissProgress();
        // The toast and finish are skipped if the fragment has left its activity, but progress is
        // still dismissed.
        if (fragment.getActivity() != null) {
            MyToast.makeText(fragment.getActivity(), R.string.send_job_success, Toast.LENGTH_SHORT).show();
            fragment.getActivity().finish();
        }
    }

    @Override
    public void onError(VolleyError volleyError) {
        fragment.dismissProgress();
        if (fragment.getActivity() != null) {
            MyToast.makeText(fragment.getActivity(), R.string.send_post_page_api_send_error, Toast.LENGTH_SHORT).show();
        }
    }
}

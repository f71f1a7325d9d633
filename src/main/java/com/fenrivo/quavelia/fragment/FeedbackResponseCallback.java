/*
 * Handles the result of the feedback submission.
 */
package com.fenrivo.quavelia.fragment;

import android.app.Activity;
import android.widget.Toast;

import com.fenrivo.cehomesdk.net.ApiResult;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.constants.BbsServerCode;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;

/**
 * 反馈提交完成：关闭进度框；成功时提示并关闭页面，失败时提示原因，内容留在输入框里。
 */
class FeedbackResponseCallback implements ApiTask.Callback<Object> {
    private final FeedbackFragment fragment;

    FeedbackResponseCallback(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(ApiResult<Object> result) {
        // This runs before the activity check, so the progress dialog closes in every case.
        fragment.hideProgress();
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (result.isSuccessful()) {
            MyToast.makeText(activity, R.string.feedback_success, Toast.LENGTH_SHORT).show();
            // Finishing the host activity closes the feedback screen.
            activity.finish();
        } else {
            // The hint comes from BbsServerCode, built from the error code and the server message.
            MyToast.makeText(activity, BbsServerCode.getHint(result.getErrorCode(), result.getMessage()),
                    Toast.LENGTH_SHORT).show();
        }
    }
}

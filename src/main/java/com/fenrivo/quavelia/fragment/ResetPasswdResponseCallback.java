/*
 * Handles the reply to the second-step password-reset request. If the fragment is still attached,
 * success shows a toast and finishes the activity. Failure shows a hint that BbsServerCode picks
 * from the error code and the server message.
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
 * 新密码已设好：提示并关闭找回密码的页面；失败时提示原因。
 */
class ResetPasswdResponseCallback implements ApiTask.Callback<Object> {
    private final GetPasswdSecondStepFragment fragment;

    ResetPasswdResponseCallback(GetPasswdSecondStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(ApiResult<Object> result) {
        // The progress indicator is hidden before the attach check, so it is cleared even when the
        // activity is gone.
        fragment.hideProgress();
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (result.isSuccessful()) {
            MyToast.makeText(activity, R.string.reset_passwd_success, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            MyToast.makeText(activity, BbsServerCode.getHint(result.getErrorCode(), result.getMessage()),
                    Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Handles the reply to the password-recovery code request. The progress indicator is always hidden
 * first. On success the send button starts its countdown and a "sent" toast shows; on failure a
 * toast shows the hint built from the server error code and message.
 */
package com.fenrivo.quavelia.fragment;

import android.widget.Toast;

import com.fenrivo.cehomesdk.net.ApiResult;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.constants.BbsServerCode;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;

/**
 * 找回密码的验证码已发出：按钮开始倒计时；失败时提示原因。
 */
class PasswdVerificationResponseCallback implements ApiTask.Callback<Object> {
    private final GetPasswdFragment fragment;

    PasswdVerificationResponseCallback(GetPasswdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(ApiResult<Object> result) {
        // Hidden before the activity check so the indicator closes even when the fragment has been
        // detached.
        fragment.hideProgress();
        // A detached fragment has no activity to toast in, so nothing more is done.
        if (fragment.getActivity() == null) {
            return;
        }
        if (result.isSuccessful()) {
            fragment.sendCodeButton.startCountDown();
            MyToast.makeText(fragment.getActivity(), R.string.verification_sent, Toast.LENGTH_SHORT).show();
        } else {
            MyToast.makeText(fragment.getActivity(), BbsServerCode.getHint(result.getErrorCode(), result.getMessage()),
                    Toast.LENGTH_SHORT).show();
        }
    }
}

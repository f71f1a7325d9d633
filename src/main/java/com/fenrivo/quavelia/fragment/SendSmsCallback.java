/*
 * Handles the verification-code request when changing the mobile number. Both outcomes hide
 * progress. Success starts the button's countdown and shows a sent toast. Failure shows a hint
 * that BbsServerCode builds from the response's error code and message.
 */
package com.fenrivo.quavelia.fragment;

import android.widget.Toast;

import com.fenrivo.cehomesdk.network.ApiTask;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.constants.BbsServerCode;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;

/**
 * 验证码已发出：按钮开始倒计时；失败时提示原因。
 */
class SendSmsCallback implements ApiTask.Callback {
    private final UpdateMobileFragment fragment;

    SendSmsCallback(UpdateMobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiTask task) {
        fragment.hideProgress();
        fragment.countDownButton.startCountDown();
        MyToast.makeText(fragment.getActivity(), R.string.verification_sent, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailed(ApiTask task) {
        fragment.hideProgress();
        MyToast.makeText(fragment.getActivity(), BbsServerCode.getHint(task.getResponse().getErrorCode(),
                task.getResponse().getMessage()), Toast.LENGTH_SHORT).show();
    }
}

/*
 * Handles the reply to a verification code request from RepairBindMobileFragment. Both outcomes
 * hide the progress indicator. Success also starts the send button's countdown and shows a toast.
 * Failure shows the error's message, or a generic network error when that message is empty.
 */
package com.fenrivo.quavelia.fragment.repair;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.fenrivo.cehomesdk.http.ApiCallback;
import com.fenrivo.quavelia.R;

/**
 * 验证码已发出：按钮开始倒计时；失败时提示原因。
 */
class SendCodeCallback implements ApiCallback<Object> {
    private final RepairBindMobileFragment fragment;

    SendCodeCallback(RepairBindMobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        fragment.dismissProgress();
        fragment.sendCodeButton.startCountDown();
        // A toast needs a live activity. The countdown above still starts when the fragment is
        // detached.
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), R.string.verification_sent, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(VolleyError volleyError) {
        fragment.dismissProgress();
        if (fragment.getActivity() != null) {
            // A null or empty message falls back to R.string.err_network.
            Toast.makeText(fragment.getActivity(), TextUtils.isEmpty(volleyError.getMessage())
                    ? fragment.getString(R.string.err_network) : volleyError.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}

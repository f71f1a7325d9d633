/*
 * Handles the response to the mailing-address application. Loading is hidden first. On success the
 * time is stored per user, a toast appears and the activity finishes. On failure the server's
 * message is shown as a toast.
 */
package com.fenrivo.quavelia.fragment;

import android.widget.Toast;

import com.fenrivo.cehomesdk.net.ApiResult;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.constants.BbsGlobal;

/**
 * 申请已提交：记下申请时间（30 天内不能再申请），告诉用户，关闭页面；失败时显示服务器的提示。
 */
class SubmitApplyCallback implements ApiTask.Callback<Object> {
    private final MailingAddressFragment fragment;

    SubmitApplyCallback(MailingAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(ApiResult<Object> result) {
        fragment.hideLoading();
        if (fragment.getActivity() == null) {
            return;
        }
        if (result.isSuccessful()) {
            // The key is lastApplyStickerTimeKey plus the user id, e.g. key + "42", so each
            // account keeps its own millisecond timestamp. apply writes in the background.
            fragment.preferences.edit().putLong(MailingAddressFragment.lastApplyStickerTimeKey
                    + BbsGlobal.getInstance().getCurrentUser().getUserId(), System.currentTimeMillis()).apply();
            Toast.makeText(fragment.getActivity(), R.string.mailing_address_submit_success, Toast.LENGTH_SHORT).show();
            fragment.getActivity().finish();
        } else {
            Toast.makeText(fragment.getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}

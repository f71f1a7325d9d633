/*
 * Handles the bind-login reply, always closing the loading dialog first. A success that carries a
 * user saves that user as the last user and finishes the activity with RESULT_OK. Any other
 * outcome shows the hint built from the server error code and message.
 */
package com.fenrivo.quavelia.fragment;

import android.app.Activity;
import android.widget.Toast;

import com.fenrivo.cehomesdk.net.ApiResult;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.constants.BbsServerCode;
import com.fenrivo.quavelia.model.entity.UserEntity;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;

/**
 * 绑定应答：成功时记下当前用户，关闭绑定页；失败时提示原因。
 */
class QqBindResultCallback implements ApiTask.Callback<UserEntity> {
    private final QqBindFragment fragment;

    QqBindResultCallback(QqBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(ApiResult<UserEntity> result) {
        fragment.hideLoading();
        Activity activity = fragment.getActivity();
        // After detaching there is no activity to finish or toast in, so the reply is dropped.
        if (activity == null) {
            return;
        }
        // A successful reply without a user counts as failure and shows the hint.
        if (result.isSuccessful() && result.getResults() != null) {
            // Saved before finish so the user is stored by the time the result reaches the caller.
            BbsGlobal.getInstance().saveLastUser(result.getResults());
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            MyToast.makeText(activity, BbsServerCode.getHint(result.getErrorCode(), result.getMessage()),
                    Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Handles the login response. On success it saves the returned user, lets the fragment check for a
 * session change, saves the typed user name and password, and finishes the activity with
 * RESULT_OK. On failure it toasts a hint built from the error code and message.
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
 * 登录应答：记下当前用户（换了人时清掉上一个人的本地数据），关闭登录页；失败时提示原因。
 */
class LoginResultCallback implements ApiTask.Callback<UserEntity> {
    private final LoginFragment fragment;
    private final String userName;
    private final String password;

    LoginResultCallback(LoginFragment fragment, String userName, String password) {
        this.fragment = fragment;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public void onFinish(ApiResult<UserEntity> result) {
        // Hidden before the activity check, so the loading indicator clears even when the fragment
        // is detached.
        fragment.hideLoading();
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (result.isSuccessful() && result.getResults() != null) {
            BbsGlobal.getInstance().saveLastUser(result.getResults());
            fragment.checkSessionChanged();
            fragment.saveAccount(userName, password);
            // An activity finished any other way reports RESULT_CANCELED by default, so the caller
            // can tell a successful login apart.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            // A successful response that carries no user also lands here.
            MyToast.makeText(activity, BbsServerCode.getHint(result.getErrorCode(), result.getMessage()),
                    Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Upload result for EditUserInfoFragment: a success with a URL sets it as the current user's
 * avatar, saves that user and reloads the photo; both outcomes hide the progress and show a toast
 * while attached.
 */
package com.fenrivo.quavelia.fragment;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.fenrivo.cehomesdk.http.ApiCallback;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.model.entity.UserEntity;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;

/**
 * 头像上传完成：记下新头像的地址并显示它；失败时提示。
 */
class AvatarUploadCallback implements ApiCallback<String> {
    private final EditUserInfoFragment fragment;

    AvatarUploadCallback(EditUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String avatarUrl) {
        fragment.hideProgress();
        // An empty URL still counts as success: the toast shows, but the stored avatar is kept.
        if (!TextUtils.isEmpty(avatarUrl)) {
            UserEntity user = BbsGlobal.getInstance().getCurrentUser();
            user.setAvatar(avatarUrl);
            // Saving after setAvatar makes the new address part of the stored user; this runs even
            // when the fragment is detached and requires a current user to exist.
            BbsGlobal.getInstance().saveLastUser(user);
            fragment.loadAvatar(avatarUrl);
        }
        if (fragment.getActivity() != null) {
            MyToast.makeText(fragment.getActivity(), R.string.auth_file_succeed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(VolleyError volleyError) {
        fragment.hideProgress();
        if (fragment.getActivity() != null) {
            MyToast.makeText(fragment.getActivity(), R.string.auth_file_fail, Toast.LENGTH_SHORT).show();
        }
    }
}

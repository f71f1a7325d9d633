/*
 * Callback for the user-center avatar upload. Progress is hidden on both outcomes. On success with
 * a non-empty URL, the current user's avatar is updated, saved and broadcast, and the success
 * toast shows while the fragment is attached. Failure shows the failure toast.
 */
package com.fenrivo.quavelia.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.fenrivo.cehomesdk.api.ApiCallBack;
import com.fenrivo.cehomesdk.api.ResponseMeta;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.model.entity.UserEntity;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;

/**
 * 个人中心的头像上传完成：记下新头像的地址并通知各页面（bbs_action_chang_user_avatar_success）；失败时提示。
 */
class UserCenterAvatarUploadCallback implements ApiCallBack<String> {
    private final UserCenterFragment fragment;

    UserCenterAvatarUploadCallback(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String avatarUrl, ResponseMeta responseMeta) {
        fragment.hideProgress();
        // Detached: nothing more happens, and the new avatar is not saved either.
        if (fragment.getActivity() == null) {
            return;
        }
        // An empty URL still gives the success toast, but nothing is saved or broadcast.
        if (!TextUtils.isEmpty(avatarUrl)) {
            UserEntity user = BbsGlobal.getInstance().getCurrentUser();
            user.setAvatar(avatarUrl);
            BbsGlobal.getInstance().saveLastUser(user);
            fragment.getActivity().sendBroadcast(new Intent("bbs_action_chang_user_avatar_success"));
        }
        MyToast.makeText(fragment.getActivity(), R.string.auth_file_succeed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(int errorCode) {
        fragment.hideProgress();
        if (fragment.getActivity() != null) {
            MyToast.makeText(fragment.getActivity(), R.string.auth_file_fail, Toast.LENGTH_SHORT).show();
        }
    }
}

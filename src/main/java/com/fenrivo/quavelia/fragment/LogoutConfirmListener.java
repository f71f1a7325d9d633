/*
 * Confirms logout from the user center. It clears the saved user, broadcasts
 * "bbs_action_logout_success" so receivers can react, then refreshes the fragment's user info.
 */
package com.fenrivo.quavelia.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.fenrivo.quavelia.constants.BbsGlobal;

/**
 * 确认退出登录：删掉保存的用户，通知各页面（bbs_action_logout_success），个人中心回到未登录的样子。
 */
class LogoutConfirmListener implements DialogInterface.OnClickListener {
    private final UserCenterFragment fragment;

    LogoutConfirmListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cleared before the broadcast, so any receiver already sees no saved user.
        BbsGlobal.getInstance().clearLastUser();
        fragment.getActivity().sendBroadcast(new Intent("bbs_action_logout_success"));
        fragment.refreshUserInfo();
    }
}

/*
 * Broadcast receiver that calls refreshUserInfo for any intent it gets; which actions reach it
 * depends on how it is registered.
 */
package com.fenrivo.quavelia.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 登录、退出、换头像、改资料之后：个人中心按当前用户重新显示。
 */
class UserStateReceiver extends BroadcastReceiver {
    private final UserCenterFragment fragment;

    UserStateReceiver(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no view there is nothing to redraw.
        if (fragment.getView() != null) {
            fragment.refreshUserInfo();
        }
    }
}

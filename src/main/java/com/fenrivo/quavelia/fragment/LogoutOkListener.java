/*
 * Confirms logout from settings. It clears the saved user, broadcasts "bbs_action_logout_success",
 * hides the logout button and shows a success toast.
 */
package com.fenrivo.quavelia.fragment;

import android.content.DialogInterface;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;

/**
 * 确认退出登录：删掉保存的用户，通知各页面（bbs_action_logout_success），收起退出按钮。
 */
class LogoutOkListener implements DialogInterface.OnClickListener {
    private final SettingFragment fragment;

    LogoutOkListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // getActivity is read once and used for both the broadcast and the toast. This requires
        // the fragment to still be attached when the dialog button is pressed.
        Activity activity = fragment.getActivity();
        BbsGlobal.getInstance().clearLastUser();
        activity.sendBroadcast(new Intent("bbs_action_logout_success"));
        fragment.logoutBtn.setVisibility(View.GONE);
        MyToast.makeText(activity, R.string.logout_success, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Handles a tap on a login-gated push notification. When the isLogin extra is true and the user is
 * not logged in, it opens login carrying webViewUrl; otherwise it opens webViewUrl in the browser
 * screen.
 */
package com.fenrivo.quavelia.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenrivo.cehomemodel.activity.BrowserActivity;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;

public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean islogin = intent.getBooleanExtra("isLogin", false);
        String url = intent.getStringExtra("webViewUrl");
        if (islogin && !BbsGlobal.getInst().isLogin()) {
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context has no activity task.
            context.startActivity(LoginActivity.buildIntent(context, true, url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            context.startActivity(BrowserActivity.buildIntent(context, "", url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}

/*
 * Handles MzPushMessageReceiver callbacks by writing one warning log per event under the QuaveLia
 * tag, and stores nothing. The registration, message, switch, tag and alias status callbacks only
 * log. The arrived, clicked, deleted, notify-message and builder-update callbacks call the base
 * class first and then log, so the base handling runs before the log line, and an exception from
 * it skips the log.
 */
package com.fenrivo.quavelia.utils;

import android.content.Context;

import fenrivo.sdk.loghandler.Log;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

/**
 * Mz msg consumer
 */
public class MeiZuRecever extends MzPushMessageReceiver{

    @Override public void onRegister(Context context, String s) {
        // The string passed to onRegister is logged as is and is not saved for later use.
        Log.w("QuaveLia", "--->cjb onRegister：" + s);
    }

    @Override public void onMessage(Context context, String s) {
        Log.w("QuaveLia", "--->cjb meizu onMessage：" + s);
    }

    @Override public void onUnRegister(Context context, boolean b) {
        Log.w("QuaveLia", "--->cjb meizu onUnRegister：" + b);
    }

    @Override public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
        // Only the status message is logged; the switch state itself is not read.
        Log.w("QuaveLia", "--->cjb meizu onPushStatus：" + pushSwitchStatus.getMessage());
    }

    @Override public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        Log.w("QuaveLia", "--->cjb meizu onPushStatus：" + registerStatus.message);
    }

    @Override public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
        Log.w("QuaveLia", "--->cjb meizu onUnRegisterStatus ：" + unRegisterStatus.getMessage());
    }

    @Override public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
        Log.w("QuaveLia", "--->cjb meizu onUnRegisterStatus ：" + subTagsStatus.getTagList().toArray().toString());
    }

    @Override public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
        Log.w("QuaveLia", "--->cjb meizu onSubAliasStatus：" + subAliasStatus.getAlias());
    }

    /**
     * Only the third string argument reaches the log; all three go to the base class unchanged.
     */
    @Override public void onNotificationArrived(Context context, String s, String s1, String s2) {
        super.onNotificationArrived(context, s, s1, s2);
        Log.w("QuaveLia", "--->cjb meizu onNotificationArrived：" + s2);
    }

    @Override public void onNotificationClicked(Context context, String title, String content, String
        selfDefineContentString) {
        super.onNotificationClicked(context, title, content, selfDefineContentString);
        // All three strings go into one log line, including the self-defined content string.
        Log.w("QuaveLia", "--->cjb meizu onNotificationClicked：" + title + "--->content:" + content +
            "---->selfDefineContentString:" + selfDefineContentString);
    }

    @Override public void onNotifyMessageArrived(Context context, String s) {
        super.onNotifyMessageArrived(context, s);
        Log.w("QuaveLia", "--->cjb meizu onNotifyMessageArrived：" + s);
    }

    @Override public void onNotificationDeleted(Context context, String s, String s1, String s2) {
        super.onNotificationDeleted(context, s, s1, s2);
        // Unlike onNotificationArrived, only the first string argument is logged here.
        Log.w("QuaveLia", "--->cjb meizu onNotificationDeleted：" + s);
    }

    @Override public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
        super.onUpdateNotificationBuilder(pushNotificationBuilder);
        Log.w("QuaveLia", "--->cjb meizu onUpdateNotificationBuilder");
    }
}

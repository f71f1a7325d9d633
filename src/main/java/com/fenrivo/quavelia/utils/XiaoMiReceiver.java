/*
 * Receives Xiaomi push callbacks and writes each one to the log under the tag "QuaveLia", letting
 * the superclass handle the message itself. Every override calls super; the only difference in
 * order is onReceiveMessage, which logs before calling super. No message content is acted on here.
 */
package com.fenrivo.quavelia.utils;

import android.content.Context;

import fenrivo.sdk.loghandler.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class XiaoMiReceiver extends PushMessageReceiver {

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {

        super.onNotificationMessageArrived(context, message);

        // Logs the extras map, whether the message was shown as a notification, the pass-through
        // flag, and the notify ID and type.
        Log.w("QuaveLia", "--->xm-onNotificationMessageArrived:" + message.getExtra().toString() + "、isNotification:" + message.isNotified() + "、passThrough:" + message.getPassThrough() + "、notification_id:" + message.getNotifyId() + "-" + message.getNotifyType());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
        Log.w("QuaveLia", "--->xm-onCommandResult:" + message.getCommandArguments());
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        Log.w("QuaveLia", "--->xm-message:" + message.getContent() + "、extra:" + message.getExtra().toString());


    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        // Pass-through messages are logged with both the content and the whole message as a
        // bundle.
        Log.w("QuaveLia", "--->xm onReceivePassThroughMessage:" + message.getContent() + "、bundle:" + message.toBundle());
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        Log.w("QuaveLia", "--->xm-onReceiveRegisterResult");
    }

    @Override
    public void onReceiveMessage(Context context, MiPushMessage message) {
        // Unlike the other overrides, this one logs before handing the message to the superclass.
        Log.w("QuaveLia", "--->xm-onReceiveMessage");
        super.onReceiveMessage(context, message);
    }

}

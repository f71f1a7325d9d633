/*
 * Handles XGPushBaseReceiver callbacks by writing warning logs only. The shown-notification result
 * logs its custom content and notification id, and the register and unregister results log their
 * outcome. The delete-tag, click, text-message and set-tag callbacks have empty bodies, so those
 * events are dropped here.
 */
package com.fenrivo.quavelia.utils;

import android.content.Context;

import fenrivo.sdk.loghandler.Log;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

/**
 * 继承XGPushBaseReceiver接受消息<br>
 * 1、onTextMessage：接收文本消息<br>
 * 2、onNotifactionClickedResult：通知被打开触结果<br>
 * 3、onSetTagResult：设置标签的结果<br>
 */
public class FenrivoXGMessgeReceiver extends XGPushBaseReceiver {

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {

    }

    @Override
    public void onNotifactionClickedResult(Context context,
                                           XGPushClickedResult result) {

    }

    @Override
    public void onNotifactionShowedResult(Context context,
                                          XGPushShowedResult message) {
        // Logs the custom content and id of the shown notification; nothing is routed or stored
        // from here.
        Log.w("QuaveLia", "--->cjb xg 收到推送消息：" + message.getCustomContent() + "、NotifactionId:" + message.getNotifactionId());
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {

    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        Log.w("QuaveLia", "onUnregisterResult 反注册:" + errorCode);
    }

    @Override
    public void onRegisterResult(Context context, int errorCode,
                                 XGPushRegisterResult result) {
        // Logs the whole result object whatever errorCode holds; errorCode itself is not written.
        Log.w("QuaveLia", "onRegisterResult:" + result.toString());

    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {

    }


}

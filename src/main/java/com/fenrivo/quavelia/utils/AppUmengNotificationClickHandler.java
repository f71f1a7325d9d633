/*
 * Handles taps on push notifications. After the tap is reported to the tracking helper, a message
 * with no extra map falls back to the library's default app launch, and a message with extras is
 * routed through UmengUtils.handleClickedMsg instead.
 */
package com.fenrivo.quavelia.utils;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

/**
 * 友盟推送消息点击的Handler
 */

public class AppUmengNotificationClickHandler extends UmengNotificationClickHandler {

    /**
     * 推送通知点击回调
     * 自定义打开页面逻辑
     *
     * @param context
     * @param msg 返回的消息内容
     */
    @Override
    public void launchApp(Context context, UMessage msg) {
        PushAutoTrackHelper.onUMengNotificationClick(msg);
        Map<String, String> msgExtra = msg.extra;
        if (msgExtra == null) {
            super.launchApp(context, msg);
        } else {
            UmengUtils.handleClickedMsg(context, msgExtra);
        }
    }

}

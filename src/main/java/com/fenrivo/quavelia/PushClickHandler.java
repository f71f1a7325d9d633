/*
 * Extends Umeng's notification click handler and keeps the Context it is constructed with. No
 * base-class method is overridden here.
 */
package com.fenrivo.quavelia;

import android.content.Context;

import com.umeng.message.UmengNotificationClickHandler;

/**
 * 点击友盟推送通知时的处理者（旧版应用注册给 PushAgent）：打开应用。
 */
class PushClickHandler extends UmengNotificationClickHandler {
    private final Context context;

    PushClickHandler(Context context) {
        this.context = context;
    }
}

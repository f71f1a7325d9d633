/*
 * Plain holder of the Context it is constructed with; it declares no other members.
 */
package com.fenrivo.quavelia;

import android.content.Context;

/**
 * 友盟推送消息的处理者（旧版应用注册给 PushAgent）。
 */
class PushMessageHandler {
    private final Context context;

    PushMessageHandler(Context context) {
        this.context = context;
    }
}

/*
 * Handles JPushMessageReceiver results for tag, tag-check and alias operations. Each callback logs
 * the error code, hands the same message to the MyJPushAliasOperHelper instance obtained from the
 * context, and then calls the base class. The helper therefore sees every result before the base
 * handling runs.
 */
package com.fenrivo.quavelia.utils;

import android.content.Context;

import fenrivo.sdk.loghandler.Log;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.fenrivo.cehomemodel.utils.MyJPushAliasOperHelper;

/**
 * 极光事件反馈
 *
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.w("QuaveLia", "onTagOperatorResult : " + jPushMessage.getErrorCode());
        // getInstance is called for each event with the receiver's context, and the helper gets
        // the full message, not just the error code.
        MyJPushAliasOperHelper.getInstance(context).onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.w("QuaveLia", "onCheckTagOperatorResult : " + jPushMessage.getErrorCode());
        MyJPushAliasOperHelper.getInstance(context).onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.w("QuaveLia", "onAliasOperatorResult : " + jPushMessage.getErrorCode());
        MyJPushAliasOperHelper.getInstance(context).onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }
}

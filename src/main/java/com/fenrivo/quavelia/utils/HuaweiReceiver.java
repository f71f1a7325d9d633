/*
 * Receives Huawei HMS push callbacks. Every override hands off to PushReceiver, and some of them
 * log the event details. One callback logs after calling super, and the others log before.
 */
package com.fenrivo.quavelia.utils;

import android.content.Context;
import android.os.Bundle;

import fenrivo.sdk.loghandler.Log;

import com.huawei.hms.support.api.push.PushReceiver;

public class HuaweiReceiver extends PushReceiver{
    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        super.onEvent(context, event, extras);
        // extras has to be non-null here, because toString is called on it for the log line.
        Log.w("QuaveLia","---->extras:"+extras.toString());
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return super.onPushMsg(context, msg, bundle);
    }

    @Override
    public void onPushMsg(Context context, byte[] msg, String token) {
        super.onPushMsg(context, msg, token);
        // The payload bytes are turned into text with the platform default charset, for logging
        // only.
        Log.w("QuaveLia","--->cjb huawei onPushMsg："+new String(msg)+"、ms:"+token);
    }

    @Override
    public void onPushState(Context context, boolean b) {
        Log.w("QuaveLia","--->cjb huawei onPushState："+b);
        super.onPushState(context, b);
    }

    @Override
    public void onToken(Context context, String s) {
        Log.w("QuaveLia","--->cjb huawei onToken："+s);
        super.onToken(context, s);
    }

    @Override
    public void onToken(Context context, String s, Bundle bundle) {
        super.onToken(context, s, bundle);
    }
}

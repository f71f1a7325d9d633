package com.fenrivo.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Restarts the app: opens its launcher screen in a new task and ends this process, so that
 * settings read once at start (the chosen hosts) are read again.
 */
public class ProcessPhoenix {

    public static void triggerRebirth(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Runtime.getRuntime().exit(0);
    }
}

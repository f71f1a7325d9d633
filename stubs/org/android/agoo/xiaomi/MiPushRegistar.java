// Stand-in for the Umeng push vendor channel for Xiaomi (org.android.agoo.xiaomi, not served): plain stand-in, registers nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    /** Whether this is a Xiaomi device. */
    public static boolean checkDevice() {
        return "xiaomi".equalsIgnoreCase(android.os.Build.MANUFACTURER);
    }

    public static void register(Context context, String appId, String appKey) {
    }
}

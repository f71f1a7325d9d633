// Stand-in for Umeng analytics (com.umeng.analytics.f, an obfuscated class the app calls; not in the served umsdk):
// plain stand-in, records nothing.
package com.umeng.analytics;

import android.content.Context;

public class f {
    public static void a(String page) {
    }

    public static void b(String page) {
    }

    public static void b(Context context, String eventId) {
    }
}

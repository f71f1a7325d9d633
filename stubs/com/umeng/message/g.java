// Stand-in for Umeng push's settings store (com.umeng.message.g, an obfuscated class the app calls; not in the
// served umsdk): plain stand-in, keeps whether push is switched on (PushAgent.enable/disable) in the app's
// preferences; no push service here.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

public class g {
    static final String PREFS = "umeng_push_stand_in";
    static final String KEY_ENABLED = "enabled";
    private final SharedPreferences preferences;

    private g(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static g a(Context context) {
        return new g(context);
    }

    /** Whether push is switched on (on until switched off). */
    public boolean c() {
        return preferences.getBoolean(KEY_ENABLED, true);
    }

    void setEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_ENABLED, enabled).apply();
    }
}

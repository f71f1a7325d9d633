// Stand-in for Umeng push (com.umeng.message; the served push AAR lacks the obfuscated members a/b/i and removeAlias
// the app calls): plain stand-in, no push service here. Registration fails (no network service) and
// alias calls answer "not registered"; the handlers are never called.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;
    private Context context;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void onAppStart() {
    }

    /** Switches push on (kept for g.c()). */
    public void enable() {
        g.a(context).setEnabled(true);
    }

    /** Switches push off (kept for g.c()). */
    public void disable() {
        g.a(context).setEnabled(false);
    }

    public void register(IUmengRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure("-1", "push service not available");
        }
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }

    /** Sets the message handler (obfuscated name in the app's calls). */
    public void a(Object handler) {
    }

    /** Sets the notification click handler (obfuscated name in the app's calls). */
    public void b(Object handler) {
    }

    /** Keeps push alive in the app's process (obfuscated name in the app's calls). */
    public void i() {
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callback) {
        notRegistered(callback);
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        notRegistered(callback);
    }

    public void removeAlias(String alias, String type, UTrack.ICallBack callback) {
        notRegistered(callback);
    }

    private static void notRegistered(UTrack.ICallBack callback) {
        if (callback != null) {
            callback.onMessage(false, "push service not available");
        }
    }
}

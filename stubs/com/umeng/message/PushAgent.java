// Stand-in for Umeng push (com.umeng.message; the served push AAR lacks removeAlias, which the app calls): plain
// stand-in, no push service here. Registration fails (no network service) and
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

    public void setMessageHandler(Object handler) {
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

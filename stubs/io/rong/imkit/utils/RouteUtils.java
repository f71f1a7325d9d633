// Stand-in for RongCloud IMKit (io.rong.imkit, not served): opens the chat screen the app registered, with
// the extra "targetId".
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.rong.imlib.model.Conversation;

public class RouteUtils {
    public static final String TARGET_ID = "targetId";

    public enum RongActivityType {
        ConversationActivity, ConversationListActivity
    }

    private static Class<? extends Activity> conversationActivity;

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activity) {
        if (type == RongActivityType.ConversationActivity) {
            conversationActivity = activity;
        }
    }

    /** Does nothing until the app registers its chat screen. */
    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId) {
        if (conversationActivity == null) {
            return;
        }
        Intent intent = new Intent(context, conversationActivity);
        intent.putExtra(TARGET_ID, targetId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

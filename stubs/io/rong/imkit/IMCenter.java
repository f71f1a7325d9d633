// Stand-in for RongCloud IMKit 5.x (io.rong.imkit, not served): conversation operations. The plain
// RongIMClient keeps no conversation, so there is nothing to pin, mute or remove, and no history to clean.
package io.rong.imkit;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        if (callback != null) {
            // Pins nothing and reports false here; IMKit sets the conversation's top state.
            callback.onSuccess(false);
        }
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        if (callback != null) {
            // Always fails with PARAMETER_ERROR here; IMKit changes the notification status.
            callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR);
        }
    }

    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime, boolean cleanRemote,
                                     RongIMClient.OperationCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        if (callback != null) {
            callback.onSuccess(false);
        }
    }
}

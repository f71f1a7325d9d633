// Stand-in for RongCloud IMKit 5.x (io.rong.imkit, not served): conversation operations on the conversations
// RongIMClient keeps in memory.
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
        boolean done = RongIMClient.getInstance().setConversationToTop(type, targetId, isTop);
        if (callback != null) {
            callback.onSuccess(done);
        }
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        boolean done = RongIMClient.getInstance().setConversationNotificationStatus(type, targetId, status);
        if (callback == null) {
            return;
        }
        if (done) {
            callback.onSuccess(status);
        } else {
            callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR);
        }
    }

    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime, boolean cleanRemote,
                                     RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().cleanHistoryMessages(type, targetId, recordTime);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        boolean removed = RongIMClient.getInstance().removeConversation(type, targetId);
        if (callback != null) {
            callback.onSuccess(removed);
        }
    }
}

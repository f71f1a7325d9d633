// Stand-in for RongCloud IM (io.rong.imlib, not served): a conversation (the plain RongIMClient keeps none, so
// none is pinned or muted).
package io.rong.imlib.model;

/**
 * The library's Conversation also carries a title, unread count, latest message and draft from the
 * SDK's store, but this one holds only the type and target id.
 */
public class Conversation {
    public enum ConversationType {
        PRIVATE("private"), DISCUSSION("discussion"), GROUP("group"), CHATROOM("chatroom"),
        CUSTOMER_SERVICE("customer_service"), SYSTEM("system"), ENCRYPTED("encrypted");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB, NOTIFY
    }

    private final ConversationType conversationType;
    private final String targetId;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public boolean isTop() {
        return false;
    }

    public ConversationNotificationStatus getNotificationStatus() {
        return ConversationNotificationStatus.NOTIFY;
    }
}

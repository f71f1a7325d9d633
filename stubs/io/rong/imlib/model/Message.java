// Stand-in for RongCloud IM (io.rong.imlib, not served): one message kept in memory by RongIMClient.
package io.rong.imlib.model;

import io.rong.imlib.MessageTag;

public class Message {
    public enum MessageDirection {
        SEND, RECEIVE
    }

    private static int nextId;

    private final int messageId;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final MessageContent content;
    private final String senderUserId;
    private final MessageDirection messageDirection;
    private final long sentTime;
    private boolean read;

    public Message(Conversation.ConversationType conversationType, String targetId, MessageContent content,
                   String senderUserId, MessageDirection messageDirection, long sentTime) {
        synchronized (Message.class) {
            this.messageId = ++nextId;
        }
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.content = content;
        this.senderUserId = senderUserId;
        this.messageDirection = messageDirection;
        this.sentTime = sentTime;
        this.read = messageDirection == MessageDirection.SEND;
    }

    public int getMessageId() {
        return messageId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getContent() {
        return content;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public long getSentTime() {
        return sentTime;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    /** The type name of the content class's MessageTag, e.g. "RC:TxtMsg". */
    public String getObjectName() {
        if (content == null) {
            return "";
        }
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag != null ? tag.value() : content.getClass().getSimpleName();
    }

    @Override
    public String toString() {
        return "Message{messageId=" + messageId + ", conversationType=" + conversationType + ", targetId='" + targetId
                + "', objectName='" + getObjectName() + "', senderUserId='" + senderUserId + "', sentTime=" + sentTime + "}";
    }
}

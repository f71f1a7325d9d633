// Stand-in for RongCloud IM (io.rong.imlib, not served): one message, as sendMessage reports it.
package io.rong.imlib.model;

import io.rong.imlib.MessageTag;

public class Message {
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final MessageContent content;

    public Message(Conversation.ConversationType conversationType, String targetId, MessageContent content) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.content = content;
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

    /** The type name of the content class's MessageTag, e.g. "RC:TxtMsg". */
    public String getObjectName() {
        if (content == null) {
            return "";
        }
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag != null ? tag.value() : content.getClass().getSimpleName();
    }
}

// Stand-in for RongCloud IMKit (io.rong.imkit, not served): a message with its sender, as the chat screen
// hands it to the app's providers and long-press actions (the plain chat screen shows none).
package io.rong.imkit.model;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class UiMessage {
    private final Message message;
    private final UserInfo userInfo;

    public UiMessage(Message message, UserInfo userInfo) {
        this.message = message;
        this.userInfo = userInfo;
    }

    public Message getMessage() {
        return message;
    }

    public MessageContent getContent() {
        return message.getContent();
    }

    public String getTargetId() {
        return message.getTargetId();
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}

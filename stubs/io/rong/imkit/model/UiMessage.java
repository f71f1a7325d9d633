// Stand-in for RongCloud IMKit (io.rong.imkit, not served): a kept message as the chat screen shows it.
package io.rong.imkit.model;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class UiMessage {
    private final Message message;

    public UiMessage(Message message) {
        this.message = message;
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

    /** The sender's info from the user-info cache or provider; the bare id when none is known. */
    public UserInfo getUserInfo() {
        String senderId = message.getSenderUserId();
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(senderId);
        return info != null ? info : new UserInfo(senderId, senderId, null);
    }
}

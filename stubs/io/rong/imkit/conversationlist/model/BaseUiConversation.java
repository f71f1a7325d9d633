// Stand-in for RongCloud IMKit (io.rong.imkit, not served): a conversation as the list shows it.
package io.rong.imkit.conversationlist.model;

import io.rong.imlib.model.Conversation;

public class BaseUiConversation {
    public Conversation mCore;

    public BaseUiConversation(Conversation conversation) {
        this.mCore = conversation;
    }
}

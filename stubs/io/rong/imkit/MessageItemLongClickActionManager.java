// Stand-in for RongCloud IMKit (io.rong.imkit, not served): the long-press menu of chat messages, which the
// app edits in place. The plain chat screen shows no message, so it starts empty and is never offered.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

public class MessageItemLongClickActionManager {
    private static final MessageItemLongClickActionManager INSTANCE = new MessageItemLongClickActionManager();
    private final List<MessageItemLongClickAction> actions = new ArrayList<>();

    public static MessageItemLongClickActionManager getInstance() {
        return INSTANCE;
    }

    public List<MessageItemLongClickAction> getMessageItemLongClickActions() {
        return actions;
    }
}

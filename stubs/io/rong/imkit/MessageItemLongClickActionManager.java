// Stand-in for RongCloud IMKit (io.rong.imkit, not served): the long-press menu of chat messages. It starts
// with the kit's own entries, copy (first) and delete; the app edits the list in place.
package io.rong.imkit;

import android.content.ClipboardManager;
import android.content.Context;

import io.rong.imlib.RongIMClient;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageItemLongClickActionManager {
    private static final MessageItemLongClickActionManager INSTANCE = new MessageItemLongClickActionManager();
    private final List<MessageItemLongClickAction> actions = new ArrayList<>();

    private MessageItemLongClickActionManager() {
        actions.add(new MessageItemLongClickAction.Builder()
                .title("复制")
                .actionListener((context, message) -> {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(((TextMessage) message.getContent()).getContent());
                    return true;
                })
                .showFilter(message -> message.getContent() instanceof TextMessage)
                .build());
        actions.add(new MessageItemLongClickAction.Builder()
                .title("删除")
                .actionListener((context, message) -> {
                    RongIMClient.getInstance().deleteMessage(message.getMessage());
                    return true;
                })
                .build());
    }

    public static MessageItemLongClickActionManager getInstance() {
        return INSTANCE;
    }

    public List<MessageItemLongClickAction> getMessageItemLongClickActions() {
        return actions;
    }
}

// Stand-in for RongCloud IMKit (io.rong.imkit, not served): one entry of a message's long-press menu (never
// offered: the plain chat screen shows no message).
package io.rong.imkit;

import android.content.Context;

import io.rong.imkit.model.UiMessage;

public class MessageItemLongClickAction {
    public interface MessageItemLongClickListener {
        boolean onMessageItemLongClick(Context context, UiMessage message);
    }

    public interface Filter {
        boolean filter(UiMessage message);
    }

    private String title;
    private int titleResId;

    public String getTitle(Context context) {
        return title != null ? title : context.getString(titleResId);
    }

    public static class Builder {
        private final MessageItemLongClickAction action = new MessageItemLongClickAction();

        public Builder title(String title) {
            action.title = title;
            return this;
        }

        public Builder titleResId(int resId) {
            action.titleResId = resId;
            return this;
        }

        public Builder actionListener(MessageItemLongClickListener listener) {
            // Drops the listener (and showFilter drops the filter); IMKit keeps both for the menu.
            return this;
        }

        public Builder showFilter(Filter filter) {
            return this;
        }

        public MessageItemLongClickAction build() {
            return action;
        }
    }
}

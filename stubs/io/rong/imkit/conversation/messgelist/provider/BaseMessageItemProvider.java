// Stand-in for RongCloud IMKit (io.rong.imkit, not served): base of the message providers the app extends.
// The plain chat screen shows no message, so nothing calls these; the kit's own providers draw nothing.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.ViewGroup;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public abstract class BaseMessageItemProvider<T extends MessageContent> implements IMessageProvider<UiMessage> {

    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder contentHolder, T content, UiMessage uiMessage,
                                                int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
    }

    protected boolean onItemClick(ViewHolder holder, T content, UiMessage uiMessage, int position, List<UiMessage> list,
                                  IViewProviderListener<UiMessage> listener) {
        return false;
    }

    protected boolean isMessageViewType(MessageContent content) {
        return false;
    }

    public Spannable getSummarySpannable(Context context, T content) {
        return null;
    }
}

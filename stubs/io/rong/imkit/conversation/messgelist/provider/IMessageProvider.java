// Stand-in for RongCloud IMKit (io.rong.imkit, not served): draws one kind of message in the chat list.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.ViewGroup;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;

import java.util.List;

public interface IMessageProvider<T extends UiMessage> {
    boolean isItemViewType(T item);

    ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    void bindViewHolder(ViewHolder holder, T item, int position, List<T> list, IViewProviderListener<T> listener);

    boolean onItemClick(ViewHolder holder, T item, int position, List<T> list, IViewProviderListener<T> listener);

    /** One-line text of the message for the conversation list. */
    Spannable getSummarySpannable(Context context, T item);
}

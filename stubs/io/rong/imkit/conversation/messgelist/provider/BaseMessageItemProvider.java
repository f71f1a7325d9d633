// Stand-in for RongCloud IMKit (io.rong.imkit, not served): base of the message providers. A row is the
// sender's name over the content view the subclass makes; sent messages sit on the right.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public abstract class BaseMessageItemProvider<T extends MessageContent> implements IMessageProvider<UiMessage> {

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder contentHolder, T content, UiMessage uiMessage,
                                                         int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    protected abstract boolean onItemClick(ViewHolder holder, T content, UiMessage uiMessage, int position, List<UiMessage> list,
                                           IViewProviderListener<UiMessage> listener);

    protected abstract boolean isMessageViewType(MessageContent content);

    public abstract Spannable getSummarySpannable(Context context, T content);

    @Override
    public boolean isItemViewType(UiMessage item) {
        return isMessageViewType(item.getContent());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        TextView name = new TextView(context);
        name.setTextSize(12);
        FrameLayout container = new FrameLayout(context);
        ViewHolder content = onCreateMessageContentViewHolder(container, viewType);
        container.addView(content.itemView);
        row.addView(name);
        row.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setTag(content);
        return new ViewHolder(context, row);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindViewHolder(ViewHolder holder, UiMessage item, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        LinearLayout row = (LinearLayout) holder.itemView;
        row.setGravity(item.getMessage().getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START);
        ((TextView) row.getChildAt(0)).setText(item.getUserInfo().getName());
        bindMessageContentViewHolder(holder, (ViewHolder) row.getTag(), (T) item.getContent(), item, position, list, listener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onItemClick(ViewHolder holder, UiMessage item, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return onItemClick((ViewHolder) holder.itemView.getTag(), (T) item.getContent(), item, position, list, listener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Spannable getSummarySpannable(Context context, UiMessage item) {
        return getSummarySpannable(context, (T) item.getContent());
    }
}

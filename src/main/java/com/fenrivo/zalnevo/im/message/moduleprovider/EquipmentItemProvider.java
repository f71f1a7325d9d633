/*
 * Renders equipment card messages in a chat list. It claims non-destruct EquipmentMessageContent
 * items, inflates item_im_equipment_message, fills in the title, and forwards taps to the listener
 * given at construction. It also builds the one-line summary from a string resource and the title.
 */
package com.fenrivo.zalnevo.im.message.moduleprovider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrivo.zalnevo.im.R;
import com.fenrivo.zalnevo.im.message.IIMItemClickListener;
import com.fenrivo.zalnevo.im.message.extensionmodule.EquipmentMessageContent;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 设备卡片消息：显示设备标题，点击交给 IIMItemClickListener。
 */
public class EquipmentItemProvider extends FenrivoBaseMessageItemProvider<EquipmentMessageContent> {

    /**
     * May be null; taps are then still consumed but do nothing.
     */
    private final IIMItemClickListener mListener;

    public EquipmentItemProvider(IIMItemClickListener listener) {
        mListener = listener;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_im_equipment_message, parent, false);
        // The holder is built on the parent's context, the same one used to inflate the view.
        return new ViewHolder(parent.getContext(), v);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder contentHolder, EquipmentMessageContent content, UiMessage uiMessage,
                                                int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Only the title is bound to the card.
        contentHolder.setText(R.id.tv_equipment_title, content.getTitle());
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, EquipmentMessageContent content, UiMessage uiMessage, int position, List<UiMessage> list,
                                  IViewProviderListener<UiMessage> listener) {
        if (mListener != null) {
            mListener.onItemClicked(content, uiMessage);
        }
        // Returns true whether or not a listener is set, marking the click as handled.
        return true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent content) {
        // This provider rejects equipment messages flagged as destruct.
        return content instanceof EquipmentMessageContent && !content.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(Context context, EquipmentMessageContent content) {
        // A null title becomes an empty string before it fills the summary format.
        return new SpannableString(context.getString(R.string.im_equipment_summary, content.getTitle() == null ? "" : content.getTitle()));
    }
}

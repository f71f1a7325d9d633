package com.fenrivo.zalnevo.im.message.moduleprovider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.TextView;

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

    private final IIMItemClickListener mListener;

    public EquipmentItemProvider(IIMItemClickListener listener) {
        mListener = listener;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        TextView card = new TextView(parent.getContext());
        int pad = (int) (10 * parent.getResources().getDisplayMetrics().density);
        card.setPadding(pad, pad, pad, pad);
        card.setBackgroundColor(0xFFF2F2F2);
        card.setTextSize(15);
        return new ViewHolder(parent.getContext(), card);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder contentHolder, EquipmentMessageContent content, UiMessage uiMessage,
                                                int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ((TextView) contentHolder.itemView).setText(content.getTitle());
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, EquipmentMessageContent content, UiMessage uiMessage, int position, List<UiMessage> list,
                                  IViewProviderListener<UiMessage> listener) {
        if (mListener != null) {
            mListener.onItemClicked(content, uiMessage);
        }
        return true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent content) {
        return content instanceof EquipmentMessageContent && !content.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(Context context, EquipmentMessageContent content) {
        return new SpannableString("[设备] " + (content.getTitle() == null ? "" : content.getTitle()));
    }
}

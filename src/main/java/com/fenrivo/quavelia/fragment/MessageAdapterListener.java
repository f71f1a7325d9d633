/*
 * Resends the chat message at a tapped position. It marks the message as sending, redraws the list
 * so the new status shows, then passes the text and position to the fragment's resendMessage.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.quavelia.adapter.ChatMessageAdapter;
import com.fenrivo.teibaobeibbs.dao.ChatMsgEntity;

/**
 * 点了发送失败的消息：重发它。
 */
class MessageAdapterListener implements ChatMessageAdapter.ResendListener {
    private final ChatFragment fragment;

    MessageAdapterListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResend(int position) {
        ChatMsgEntity message = fragment.messages.get(position);
        message.setSendStatus(ChatFragment.STATUS_SENDING);
        fragment.adapter.notifyDataSetChanged();
        fragment.resendMessage(message.getMessage(), position);
    }
}

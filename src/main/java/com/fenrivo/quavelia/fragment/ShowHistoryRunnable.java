/*
 * Appends the given chat messages to the fragment's list and then starts polling, in that order.
 * The list is held by reference and read only when this runs.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.teibaobeibbs.dao.ChatMsgEntity;

import java.util.List;

/**
 * 在主线程里显示本地保存的聊天记录，然后开始轮询新消息。
 */
class ShowHistoryRunnable implements Runnable {
    private final ChatFragment fragment;
    private final List<ChatMsgEntity> messages;

    ShowHistoryRunnable(ChatFragment fragment, List<ChatMsgEntity> messages) {
        this.fragment = fragment;
        this.messages = messages;
    }

    @Override
    public void run() {
        fragment.appendMessages(messages);
        fragment.startPolling();
    }
}

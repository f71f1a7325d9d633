/*
 * Filters a polled batch of chat messages down to those flagged as received and appends them to
 * the chat.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.cehomesdk.net.ApiResult;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.teibaobeibbs.dao.ChatMsgEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 新消息到达：对方发来的加到列表末尾（自己发的已在本地显示）；失败时等下次轮询。
 */
class FetchCallback implements ApiTask.Callback<List<ChatMsgEntity>> {
    private final ChatFragment fragment;

    FetchCallback(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(ApiResult<List<ChatMsgEntity>> result) {
        if (!result.isSuccessful() || fragment.getActivity() == null) {
            // Re-enabling loading on failure lets the next poll run. The success path does not
            // touch this flag here.
            fragment.loadEnabled = true;
            return;
        }
        List<ChatMsgEntity> received = new ArrayList<>();
        for (ChatMsgEntity message : result.getResults()) {
            // Boolean.TRUE.equals treats a null flag as not received and avoids unboxing a null.
            if (Boolean.TRUE.equals(message.getIsRevieve())) {
                received.add(message);
            }
        }
        fragment.appendMessages(received);
    }
}

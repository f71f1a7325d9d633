/*
 * Settles a chat message once its send request finishes. The first pending entry with the same
 * text is marked sent or failed and leaves the pending list. Then the list redraws, the counter
 * restarts and loading is re-enabled.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.cehomesdk.net.ApiResult;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.teibaobeibbs.dao.ChatMsgEntity;

/**
 * 消息发出后：标记本地那条消息成功或失败，重新开始发送间隔计时，恢复轮询。
 */
class SendCallback implements ApiTask.Callback<Object> {
    private final ChatFragment fragment;
    private final String message;

    SendCallback(ChatFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void onFinish(ApiResult<Object> result) {
        for (ChatMsgEntity pending : fragment.pendingMessages) {
            if (message.equals(pending.getMessage())) {
                pending.setSendStatus(result.isSuccessful() ? ChatFragment.STATUS_SEND_SUCCESS : ChatFragment.STATUS_SEND_FAIL);
                // break follows the removal at once, so the for-each iterator is never advanced
                // after the list changes.
                fragment.pendingMessages.remove(pending);
                break;
            }
        }
        fragment.adapter.notifyDataSetChanged();
        // These run even when no pending entry matched.
        fragment.startCounter();
        fragment.loadEnabled = true;
    }
}

/*
 * Records the outcome of resending one chat message at a known list position. It marks the message
 * sent or failed and then redraws the list.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.cehomesdk.net.ApiResult;
import com.fenrivo.cehomesdk.net.ApiTask;

/**
 * 重发的结果：更新列表中那条消息的状态。
 */
class ResendCallback implements ApiTask.Callback<Object> {
    private final ChatFragment fragment;
    private final int position;
    private final String message;

    ResendCallback(ChatFragment fragment, int position, String message) {
        this.fragment = fragment;
        this.position = position;
        this.message = message;
    }

    @Override
    public void onFinish(ApiResult<Object> result) {
        // The list may change while the request runs. The status is written only if the position
        // still exists and still holds the same text; otherwise the result is dropped.
        if (position < fragment.messages.size() && message.equals(fragment.messages.get(position).getMessage())) {
            fragment.messages.get(position).setSendStatus(result.isSuccessful()
                    ? ChatFragment.STATUS_SEND_SUCCESS : ChatFragment.STATUS_SEND_FAIL);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}

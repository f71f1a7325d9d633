/*
 * RowAdapter subclass for ChatMsgEntity rows in item_chat_message. bind sets the sender name and
 * message text, then shows a failure view only when the send status equals
 * ChatFragment.STATUS_SEND_FAIL. Clicking that view reports the row position to the ResendListener
 * set through setListener.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.fragment.ChatFragment;
import com.fenrivo.teibaobeibbs.dao.ChatMsgEntity;

import java.util.List;

/**
 * 私信的行：发信人、内容和发送状态；发送失败的行点一下重发。
 */
public class ChatMessageAdapter extends RowAdapter<ChatMsgEntity> {
    /**
     * Callback that receives the position of the row whose failed message was tapped.
     */
    public interface ResendListener {
        void onResend(int position);
    }

    /**
     * May be null until setListener is called; clicks are then ignored.
     */
    private ResendListener listener;

    public ChatMessageAdapter(Context context, List<ChatMsgEntity> items) {
        super(context, items, R.layout.item_chat_message);
    }

    public void setListener(ResendListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(View row, ChatMsgEntity message, final int position) {
        ((TextView) row.findViewById(R.id.tv_user_name)).setText(message.getUserName());
        ((TextView) row.findViewById(R.id.tv_content)).setText(message.getMessage());
        TextView failView = (TextView) row.findViewById(R.id.tv_send_fail);
        // Calling equals on the constant keeps a null send status safe; such a status counts as
        // not failed.
        boolean failed = ChatFragment.STATUS_SEND_FAIL.equals(message.getSendStatus());
        failView.setVisibility(failed ? View.VISIBLE : View.GONE);
        // Rows that did not fail get a null listener, which clears any click handler left on the
        // view by an earlier bind.
        failView.setOnClickListener(!failed ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after binding still receives
                // the event.
                if (listener != null) {
                    listener.onResend(position);
                }
            }
        });
    }
}

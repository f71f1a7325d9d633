/*
 * Fills the shared message row for a private message with the sender, the text and the time, and
 * hides the quote and the checkbox because this list has no edit mode; the dateline is multiplied
 * by 1000 before formatting, unlike the other message rows.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.cehomesdk.util.DateUtils;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.model.entity.PrivateMsgEntity;

import java.util.List;

/**
 * 消息中心的私信（红包）：发送人、内容和时间（秒），未读的加粗。
 */
public class PrivateMsgAdapter extends MessageRowAdapter<PrivateMsgEntity> {
    public PrivateMsgAdapter(Context context, List<PrivateMsgEntity> messages) {
        super(context, messages);
    }

    @Override
    protected void bind(View row, PrivateMsgEntity message, int position) {
        ((TextView) row.findViewById(R.id.tv_user_name)).setText(message.getUserName());
        TextView messageView = (TextView) row.findViewById(R.id.tv_message);
        messageView.setText(message.getMessage());
        // The text is bold only when getIsNew is exactly 1; it is set to false otherwise, so
        // recycled rows lose old bolding.
        messageView.getPaint().setFakeBoldText(message.getIsNew() == 1);
        row.findViewById(R.id.tv_quote).setVisibility(View.GONE);
        ((TextView) row.findViewById(R.id.tv_dateline)).setText(DateUtils.format(message.getDateline() * 1000, "yyyy-MM-dd HH:mm"));
        row.findViewById(R.id.cb_checked).setVisibility(View.GONE);
    }
}

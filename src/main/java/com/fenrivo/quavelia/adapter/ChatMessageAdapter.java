package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.fragment.ChatFragment;
import com.fenrivo.teibaobeibbs.dao.ChatMsgEntity;

import java.util.List;

/**
 * 私信的行：发信人、内容和发送状态；发送失败的行点一下重发。
 */
public class ChatMessageAdapter extends BaseAdapter {

    public interface ResendListener {
        void onResend(int position);
    }

    private final Context context;
    private final List<ChatMsgEntity> list;
    private ResendListener listener;

    public ChatMessageAdapter(Context context, List<ChatMsgEntity> list) {
        this.context = context;
        this.list = list;
    }

    public void setListener(ResendListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_message, parent, false);
        }
        ChatMsgEntity message = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_user_name)).setText(message.getUserName());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(message.getMessage());
        TextView failView = (TextView) convertView.findViewById(R.id.tv_send_fail);
        boolean failed = ChatFragment.STATUS_SEND_FAIL.equals(message.getSendStatus());
        failView.setVisibility(failed ? View.VISIBLE : View.GONE);
        failView.setOnClickListener(!failed ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onResend(position);
                }
            }
        });
        return convertView;
    }
}

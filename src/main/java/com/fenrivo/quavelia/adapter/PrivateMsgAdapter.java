package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrivo.cehomesdk.util.DateUtils;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.model.entity.PrivateMsgEntity;

import java.util.List;

/**
 * 消息中心的私信（红包）：发送人、内容和时间（秒），未读的加粗。
 */
public class PrivateMsgAdapter extends BaseAdapter {
    private final Context context;
    private final List<PrivateMsgEntity> messages;

    public PrivateMsgAdapter(Context context, List<PrivateMsgEntity> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        }
        PrivateMsgEntity message = messages.get(position);
        ((TextView) convertView.findViewById(R.id.tv_user_name)).setText(message.getUserName());
        TextView messageView = (TextView) convertView.findViewById(R.id.tv_message);
        messageView.setText(message.getMessage());
        messageView.getPaint().setFakeBoldText(message.getIsNew() == 1);
        convertView.findViewById(R.id.tv_quote).setVisibility(View.GONE);
        ((TextView) convertView.findViewById(R.id.tv_dateline)).setText(DateUtils.format(message.getDateline() * 1000, "yyyy-MM-dd HH:mm"));
        convertView.findViewById(R.id.cb_checked).setVisibility(View.GONE);
        return convertView;
    }
}

package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenrivo.cehomesdk.util.DateUtils;
import com.fenrivo.quavelia.R;
import com.fenrivo.teibaobeibbs.dao.SystemInformEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 系统消息：内容和时间，未读的加粗。编辑状态下每行有勾选框，勾选的行号记在 checkedItems；
 * getSeparatedList 把勾选的分成公告（announce）和其他通知两组。
 */
public class SystemInformAdapter extends BaseAdapter {
    private static final String ANNOUNCE_TYPE = "announce";
    private final Context context;
    private final List<SystemInformEntity> messages;
    public boolean inEditMode;
    public final Set<Integer> checkedItems = new TreeSet<>();
    public final List<SystemInformEntity> announceMessages = new ArrayList<>();
    public final List<SystemInformEntity> regularMessages = new ArrayList<>();

    public SystemInformAdapter(Context context, List<SystemInformEntity> messages, boolean inEditMode) {
        this.context = context;
        this.messages = messages;
        this.inEditMode = inEditMode;
    }

    public void getSeparatedList() {
        announceMessages.clear();
        regularMessages.clear();
        for (int position : checkedItems) {
            if (position < messages.size()) {
                SystemInformEntity message = messages.get(position);
                if (ANNOUNCE_TYPE.equals(message.getType())) {
                    announceMessages.add(message);
                } else {
                    regularMessages.add(message);
                }
            }
        }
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
        SystemInformEntity message = messages.get(position);
        convertView.findViewById(R.id.tv_user_name).setVisibility(View.GONE);
        TextView messageView = (TextView) convertView.findViewById(R.id.tv_message);
        messageView.setText(message.getMessage());
        messageView.getPaint().setFakeBoldText(Integer.valueOf(1).equals(message.getNew()));
        convertView.findViewById(R.id.tv_quote).setVisibility(View.GONE);
        ((TextView) convertView.findViewById(R.id.tv_dateline)).setText(DateUtils.format(message.getDateline(), "yyyy-MM-dd HH:mm"));
        CheckBox check = (CheckBox) convertView.findViewById(R.id.cb_checked);
        check.setVisibility(inEditMode ? View.VISIBLE : View.GONE);
        check.setChecked(checkedItems.contains(position));
        return convertView;
    }
}

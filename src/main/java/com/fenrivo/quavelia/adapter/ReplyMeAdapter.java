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
import com.fenrivo.teibaobeibbs.dao.ReplyMeEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 回复我的：回复人、回复内容、被回复的话和时间。编辑状态下每行有勾选框，勾选的行号记在 checkedItems。
 */
public class ReplyMeAdapter extends BaseAdapter {
    private final Context context;
    private final List<ReplyMeEntity> replies;
    public boolean inEditMode;
    public final Set<Integer> checkedItems = new TreeSet<>();

    public ReplyMeAdapter(Context context, List<ReplyMeEntity> replies, boolean inEditMode) {
        this.context = context;
        this.replies = replies;
        this.inEditMode = inEditMode;
    }

    /**
     * The checked replies, in list order.
     */
    public List<ReplyMeEntity> getSelectedItems() {
        List<ReplyMeEntity> selected = new ArrayList<>();
        for (int position : checkedItems) {
            if (position < replies.size()) {
                selected.add(replies.get(position));
            }
        }
        return selected;
    }

    @Override
    public int getCount() {
        return replies.size();
    }

    @Override
    public Object getItem(int position) {
        return replies.get(position);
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
        ReplyMeEntity reply = replies.get(position);
        ((TextView) convertView.findViewById(R.id.tv_user_name)).setText(reply.getAuthorName());
        ((TextView) convertView.findViewById(R.id.tv_message)).setText(reply.getMessage());
        ((TextView) convertView.findViewById(R.id.tv_quote)).setText(reply.getQuoteMsg());
        ((TextView) convertView.findViewById(R.id.tv_dateline)).setText(DateUtils.format(reply.getDateline(), "yyyy-MM-dd HH:mm"));
        CheckBox check = (CheckBox) convertView.findViewById(R.id.cb_checked);
        check.setVisibility(inEditMode ? View.VISIBLE : View.GONE);
        check.setChecked(checkedItems.contains(position));
        return convertView;
    }
}

package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrivo.cehomesdk.util.DateUtils;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.model.entity.UserThreadEntity;

import java.util.List;

/**
 * 用户主页的帖子行：标题，版块、时间和回复数。
 */
public class UserThreadAdapter extends BaseAdapter {
    private final Context context;
    private final List<UserThreadEntity> list;

    public UserThreadAdapter(Context context, List<UserThreadEntity> list) {
        this.context = context;
        this.list = list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user_thread, parent, false);
        }
        UserThreadEntity thread = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(thread.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_info)).setText(context.getString(R.string.thread_info,
                thread.getThemeName(), DateUtils.format(thread.getDateline(), "yyyy-MM-dd"), thread.getReplies()));
        return convertView;
    }
}

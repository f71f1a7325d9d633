package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrivo.cehomesdk.util.DateUtils;
import com.fenrivo.quavelia.R;
import com.fenrivo.teibaobeibbs.dao.MyPostEntity;

import java.util.List;

/**
 * 我发的帖子：标题，版块、时间和回复数。
 */
public class MyPostAdapter extends BaseAdapter {
    private final Context context;
    private final List<MyPostEntity> items;

    public MyPostAdapter(Context context, List<MyPostEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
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
        MyPostEntity item = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(item.getTitle());
        Integer replies = item.getReplies();
        ((TextView) convertView.findViewById(R.id.tv_info)).setText(context.getString(R.string.thread_info, item.getThemeName(),
                item.getDateline() == null ? "" : DateUtils.format(item.getDateline(), "yyyy-MM-dd"),
                replies == null ? 0 : replies));
        return convertView;
    }
}

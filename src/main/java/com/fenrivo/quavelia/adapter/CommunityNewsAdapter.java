package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrivo.cehomesdk.util.DateUtils;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.model.entity.UnreadEntity;

import java.util.List;

/**
 * 圈子消息的行：谁、说了什么、什么时候。
 */
public class CommunityNewsAdapter extends BaseAdapter {
    private final Context context;
    private final List<UnreadEntity> news;

    public CommunityNewsAdapter(Context context, List<UnreadEntity> news) {
        this.context = context;
        this.news = news;
    }

    @Override
    public int getCount() {
        return news == null ? 0 : news.size();
    }

    @Override
    public UnreadEntity getItem(int position) {
        return news.get(position);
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
        UnreadEntity entity = news.get(position);
        ((TextView) convertView.findViewById(R.id.tv_user_name)).setText(entity.getUserName());
        ((TextView) convertView.findViewById(R.id.tv_message)).setText(entity.getContent());
        convertView.findViewById(R.id.tv_quote).setVisibility(View.GONE);
        ((TextView) convertView.findViewById(R.id.tv_dateline)).setText(DateUtils.format(entity.getDateline(), "yyyy-MM-dd HH:mm"));
        return convertView;
    }
}

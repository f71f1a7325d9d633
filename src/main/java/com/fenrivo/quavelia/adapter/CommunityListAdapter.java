package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrivo.cehomesdk.util.DateUtils;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.model.entity.SimpleCommunityEntity;

import java.util.List;

/**
 * 一个用户发过的动态：内容、时间和评论数。
 */
public class CommunityListAdapter extends BaseAdapter {
    private final Context context;
    private final List<SimpleCommunityEntity> communities;

    public CommunityListAdapter(Context context, List<SimpleCommunityEntity> communities) {
        this.context = context;
        this.communities = communities;
    }

    @Override
    public int getCount() {
        return communities.size();
    }

    @Override
    public SimpleCommunityEntity getItem(int position) {
        return communities.get(position);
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
        SimpleCommunityEntity community = communities.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(community.getContent());
        ((TextView) convertView.findViewById(R.id.tv_info)).setText(context.getString(R.string.community_info,
                DateUtils.format(community.getDateline(), "yyyy-MM-dd"), community.getReply()));
        return convertView;
    }
}

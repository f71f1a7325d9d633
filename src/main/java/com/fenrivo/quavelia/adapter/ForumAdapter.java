package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.SendPostActivity;
import com.fenrivo.quavelia.activity.ThreadListActity;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.teibaobeibbs.dao.ForumEntity;

import java.util.List;

/**
 * 版块列表的行：分区标题，或版块名和今日帖数；点版块打开它的帖子，发帖时（sendPost）在它里面发帖
 * （未登录先登录）。
 */
public class ForumAdapter extends BaseAdapter {
    private final Context context;
    private final List<ForumEntity> forums;
    private final boolean sendPost;

    public ForumAdapter(Context context, List<ForumEntity> forums, boolean sendPost) {
        this.context = context;
        this.forums = forums;
        this.sendPost = sendPost;
    }

    @Override
    public int getCount() {
        return forums.size();
    }

    @Override
    public Object getItem(int position) {
        return forums.get(position);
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
        final ForumEntity forum = forums.get(position);
        TextView info = (TextView) convertView.findViewById(R.id.tv_info);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(forum.getName());
        if (Boolean.TRUE.equals(forum.getIsTitle())) {
            info.setVisibility(View.GONE);
            convertView.setOnClickListener(null);
            return convertView;
        }
        info.setVisibility(View.VISIBLE);
        info.setText(context.getString(R.string.thread_header_view_todayposts, forum.getTodayPosts()));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sendPost) {
                    context.startActivity(ThreadListActity.createIntent(context, forum.getName(), forum.getFid(),
                            forum.getTodayPosts(), forum.getThreads(), forum.getIcon()));
                } else if (BbsGlobal.getInstance().isLoggedIn()) {
                    context.startActivity(SendPostActivity.createIntent(context, forum.getFid()));
                } else {
                    context.startActivity(LoginActivity.buildIntent(context));
                }
            }
        });
        return convertView;
    }
}

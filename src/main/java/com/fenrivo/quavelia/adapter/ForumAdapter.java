/*
 * Lists forum sections, where each row is either a group title or a forum with its post count for
 * today. In browse mode a tap opens that forum's thread list; with sendPost set it opens the post
 * editor for that forum, or the login screen when no user is logged in.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;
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
public class ForumAdapter extends RowAdapter<ForumEntity> {
    private final boolean sendPost;

    public ForumAdapter(Context context, List<ForumEntity> forums, boolean sendPost) {
        super(context, forums, R.layout.item_user_thread);
        this.sendPost = sendPost;
    }

    @Override
    protected void bind(View row, final ForumEntity forum, int position) {
        TextView info = (TextView) row.findViewById(R.id.tv_info);
        ((TextView) row.findViewById(R.id.tv_title)).setText(forum.getName());
        // A null isTitle counts as a forum row. Title rows clear the click listener because a
        // reused view could still carry one from a forum row.
        if (Boolean.TRUE.equals(forum.getIsTitle())) {
            info.setVisibility(View.GONE);
            row.setOnClickListener(null);
            return;
        }
        // Made visible again here because a reused title row would have left it GONE.
        info.setVisibility(View.VISIBLE);
        info.setText(context.getString(R.string.thread_header_view_todayposts, forum.getTodayPosts()));
        row.setOnClickListener(new View.OnClickListener() {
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
    }
}

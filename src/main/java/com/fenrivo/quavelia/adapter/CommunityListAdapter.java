/*
 * Lists one user's posts as rows, each with the post content and a summary line.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.cehomesdk.util.DateUtils;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.model.entity.SimpleCommunityEntity;

import java.util.List;

/**
 * 一个用户发过的动态：内容、时间和评论数。
 */
public class CommunityListAdapter extends RowAdapter<SimpleCommunityEntity> {
    public CommunityListAdapter(Context context, List<SimpleCommunityEntity> items) {
        super(context, items, R.layout.item_user_thread);
    }

    /**
     * The summary is the community_info string resource, formatted with the post date as
     * yyyy-MM-dd and then the reply count, in that argument order.
     */
    @Override
    protected void bind(View row, SimpleCommunityEntity community, int position) {
        ((TextView) row.findViewById(R.id.tv_title)).setText(community.getContent());
        ((TextView) row.findViewById(R.id.tv_info)).setText(context.getString(R.string.community_info,
                DateUtils.format(community.getDateline(), "yyyy-MM-dd"), community.getReply()));
    }
}

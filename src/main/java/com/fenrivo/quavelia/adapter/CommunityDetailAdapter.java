/*
 * Shows one post with all its comments as a single-row list, reusing CommunityAdapter's static
 * binders on the item_community layout. getCount is fixed at 1 and getItem ignores the position,
 * so the detail entity given at construction is the whole data set.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.model.entity.CommentEntity;
import com.fenrivo.teibaobeibbs.dao.CommunityDetailEntity;

/**
 * 一条动态的详情：动态本身和它的全部评论（一行）。
 */
public class CommunityDetailAdapter extends BaseAdapter {
    private final Context context;
    private final CommunityDetailEntity detail;
    private final CommunityAdapter.CommunityItemListener listener;

    public CommunityDetailAdapter(Context context, CommunityDetailEntity detail, CommunityAdapter.CommunityItemListener listener) {
        this.context = context;
        this.detail = detail;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // One row only, because comments are views inside the post row rather than rows of their
        // own.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return detail;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_community, parent, false);
        }
        // Rebinding on every getView, even for a reused view, keeps the row current; bindComments
        // clears the old comment lines first.
        CommunityAdapter.bindPost(context, convertView, detail.getCommunityId(), detail.getAvatar(), detail.getAuthor(),
                detail.getDateline(), detail.getContent(), detail.getLocation(), listener);
        CommunityAdapter.bindComments(context, (LinearLayout) convertView.findViewById(R.id.ll_comments),
                detail.getCommunityId(), CommentEntity.unBoxing(detail.getComment()), listener);
        return convertView;
    }
}

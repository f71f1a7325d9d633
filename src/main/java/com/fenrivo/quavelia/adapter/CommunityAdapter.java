/*
 * Binds circle posts into rows, each with the post header and comment lines built at bind time.
 * bind splits the work between two static helpers, bindPost and bindComments, which
 * CommunityDetailAdapter also calls, so both screens lay out a post the same way. Both helpers
 * send taps to one CommunityItemListener: the reply button reports a reply to the post, and a
 * comment line reports a reply to that comment's author.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivo.cehomesdk.imageloader.core.ImageLoader;
import com.fenrivo.cehomesdk.util.DateUtils;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.constants.ImageOptions;
import com.fenrivo.quavelia.model.entity.CommentEntity;
import com.fenrivo.teibaobeibbs.dao.CommunityEntity;

import java.util.List;

/**
 * 圈子动态的行：头像、作者、时间、内容、位置和评论；点“评论”回复动态，点一条评论回复它的作者。
 */
public class CommunityAdapter extends RowAdapter<CommunityEntity> {
    public interface CommunityItemListener {
        /**
         * commentId and targetUserId are 0 and targetUserName null for a reply to the post itself.
         */
        void onReplyClick(int communityId, int commentId, int targetUserId, String targetUserName);
    }

    /**
     * Receives every reply tap from this adapter's rows and is called without a check, so it must
     * be non-null by the time a reply is tapped.
     */
    private final CommunityItemListener listener;

    public CommunityAdapter(Context context, List<CommunityEntity> items, CommunityItemListener listener) {
        super(context, items, R.layout.item_community);
        this.listener = listener;
    }

    @Override
    protected void bind(View row, CommunityEntity community, int position) {
        bindPost(context, row, community.getCommunityId(), community.getAvatar(), community.getAuthor(),
                community.getDateline(), community.getContent(), community.getLocation(), listener);
        bindComments(context, (LinearLayout) row.findViewById(R.id.ll_comments), community.getCommunityId(),
                CommentEntity.unBoxing(community.getComment()), listener);
    }

    /**
     * Static so CommunityDetailAdapter can fill the same item_community layout without an adapter
     * instance; communityId and listener are final because the click handler captures them.
     */
    static void bindPost(Context context, View view, final int communityId, String avatar, String author, Long dateline,
                         String content, String location, final CommunityItemListener listener) {
        ImageLoader.getInstance().displayImage(avatar, (ImageView) view.findViewById(R.id.iv_avatar),
                ImageOptions.getAvatarOptions());
        ((TextView) view.findViewById(R.id.tv_user_name)).setText(author);
        ((TextView) view.findViewById(R.id.tv_dateline)).setText(dateline == null ? "" : DateUtils.format(dateline, "MM-dd HH:mm"));
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        // The location line is hidden when location is null or empty, so posts without one take no
        // space.
        TextView locationView = (TextView) view.findViewById(R.id.tv_location);
        locationView.setText(location);
        locationView.setVisibility(TextUtils.isEmpty(location) ? View.GONE : View.VISIBLE);
        // Each bind replaces the handler, so a reused row reports the communityId it now shows.
        view.findViewById(R.id.tv_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReplyClick(communityId, 0, 0, null);
            }
        });
    }

    static void bindComments(Context context, LinearLayout container, final int communityId,
                             List<CommentEntity> comments, final CommunityItemListener listener) {
        // Clearing first matters because a reused row still holds the comment lines of the post it
        // showed before; without it, lines would pile up on every bind.
        container.removeAllViews();
        for (final CommentEntity comment : comments) {
            TextView line = new TextView(context);
            String text = comment.getAuthor();
            // A comment that answers someone reads as author, the respond string, that user, then
            // the content; otherwise it is just author and content.
            if (!TextUtils.isEmpty(comment.getRuserUserName())) {
                text += context.getString(R.string.respond) + comment.getRuserUserName();
            }
            line.setText(text + "：" + comment.getContent());
            line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a comment targets its author, whose id is cast to int to fit the
                    // listener's signature.
                    listener.onReplyClick(communityId, comment.getCommentId(), (int) comment.getAuthorid(),
                            comment.getAuthor());
                }
            });
            container.addView(line);
        }
    }
}

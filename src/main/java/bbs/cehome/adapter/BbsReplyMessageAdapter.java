/*
 * Binds post message rows (BbsNoticPostMessage) into a RecyclerView and lets the user open the
 * related thread. dataRead sets the avatar, name, level, time text, replied-to title, reply text
 * and honor icons. It then attaches click listeners to the view-reply button and the title block,
 * and both start ActivityRouteUtils.buildIntent with the entity's tid. The holder caches the nine
 * views once per inflated row.
 */
package bbs.cehome.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bbs.cehome.R;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.entity.greendao.BbsNoticPostMessage;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.HonorUtils;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;

import java.util.List;

/**
 * 帖子消息adapter
 */
public class BbsReplyMessageAdapter extends FenrivoRecycleViewBaseAdapter<BbsNoticPostMessage> {

    public BbsReplyMessageAdapter(Context context, List<BbsNoticPostMessage> mList) {
        super(context, mList);
    }

    @Override
    protected int getViewResource() {
        return R.layout.bbs_item_reply_post_message;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Final so the click listeners made below capture this row's entity. Each bind replaces
        // both listeners, so a recycled row opens the thread of the entity it now shows. The
        // avatar is loaded as a circle with a thin ring, with the default avatar as placeholder
        // and on error.
        final BbsNoticPostMessage entity = mList.get(position);
        //大头像
        Glide.with(mContext).load(entity.getAvatar())
                .apply(new RequestOptions().placeholder(ContextCompat.getDrawable(mContext, R.mipmap.bbs_icon_rank_default_avater_small))
                        .error(ContextCompat.getDrawable(mContext, R.mipmap.bbs_icon_rank_default_avater_small))
                        .centerCrop()
                        .transform(new GlideCircleRingTransform(mContext
                                , 1
                                , ContextCompat.getColor(mContext, R.color.c_14000000))))
                .into(viewHolder.mBbsUserAvatar); //头像
        viewHolder.mBbsUserName.setText(entity.getUsername());   //用户名
        viewHolder.mBbsUserLevel.setText(entity.getLv());     //等级
        viewHolder.mBbsDataline.setText(entity.getDatelineStr()); //dateline
        // The title depends on the thread-deleted flag. "Y" shows bbs_delete_thread, and "N"
        // formats the title into bbs_reply_post_title. Any other value sets no text here.
        if (entity.getIsThreadDel().equals("Y")) {
            viewHolder.mBbsReplyedTitle.setText(mContext.getResources().getString(R.string.bbs_delete_thread));
        } else if (entity.getIsThreadDel().equals("N")) {
            viewHolder.mBbsReplyedTitle.setText(mContext.getResources().getString(R.string.bbs_reply_post_title, entity.getTitle())); //回复标题
        }
        // The reply text follows the same Y/N rule: a deleted post shows bbs_delete_replies
        // instead of the message.
        if (entity.getIsPostDel().equals("Y")) {
            viewHolder.mBbsReplyContent.setText(mContext.getResources().getString(R.string.bbs_delete_replies));
        } else if (entity.getIsPostDel().equals("N")) {
            viewHolder.mBbsReplyContent.setText(entity.getMessage()); //回复内容
        }
        viewHolder.mBbsUserLevel.setText(entity.getLv()); //等级

        // Honor icons are added only for a non-empty honor string. Otherwise the container is
        // emptied, so the row shows no honors.
        if (!TextUtils.isEmpty(entity.getHonor())) {
            HonorUtils.addUserHonor(mContext, viewHolder.mBbsUserHonor, entity.getHonor());
        } else {
            viewHolder.mBbsUserHonor.removeAllViews();
        }

        // The reply button and the title block below open the same thread detail, both keyed by
        // the entity's tid.
        viewHolder.mBbsViewReply.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                mContext.startActivity(ActivityRouteUtils.buildIntent(mContext, entity.getTid()));
            }
        });

        viewHolder.mContentTitle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                mContext.startActivity(ActivityRouteUtils.buildIntent(mContext, entity.getTid())); //调转到帖子详情
            }
        });
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        // 0 is not a valid Android resource id, so no load-more layout is named here.
        return 0;
    }

    /**
     * Views are found once per inflated row; mContentTitle is the clickable reply_content_title
     * container.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mBbsUserAvatar;
        TextView mBbsUserName;
        TextView mBbsUserLevel;
        TextView mBbsDataline;
        TextView mBbsReplyedTitle;
        TextView mBbsReplyContent;
        TextView mBbsViewReply;
        LinearLayout mBbsUserHonor;
        LinearLayout mContentTitle;

        public ViewHolder(View view) {
            super(view);
            mBbsUserAvatar = view.findViewById(R.id.bbs_user_avatar);
            mBbsUserName = view.findViewById(R.id.bbs_user_name);
            mBbsUserLevel = view.findViewById(R.id.bbs_user_level);
            mBbsUserHonor = view.findViewById(R.id.bbs_user_honor);
            mBbsDataline = view.findViewById(R.id.bbs_dataline);
            mBbsReplyContent = view.findViewById(R.id.bbs_reply_content); //回复内容
            mBbsReplyedTitle = view.findViewById(R.id.bbs_replyed_title); //回复标题
            mBbsViewReply = view.findViewById(R.id.bbs_view_reply);
            mContentTitle = view.findViewById(R.id.reply_content_title);
        }
    }

}

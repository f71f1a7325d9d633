/*
 * Renders a list of reply records. Each row shows the replier's avatar, name, level, honors and
 * verification badge, the reply text and the title of the thread replied to, and tapping opens the
 * reply or the thread. The base adapter takes the row layout id, the holder factory and the
 * per-position binding hook from the overrides here, and dataRead reads mList and mContext from
 * it. Each bind empties the honor container before filling it, so a recycled row never keeps a
 * previous item's honors. Both click listeners capture the entity bound at that position.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;

import fenrivo.sdk.GlideApp;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.entity.greendao.BbsGetpostThreadEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.HonorUtils;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;

import java.util.List;

public class BbsGetpostThreadAdapter extends FenrivoRecycleViewBaseAdapter<BbsGetpostThreadEntity> {


    public BbsGetpostThreadAdapter(Context context, List<BbsGetpostThreadEntity> mDataList) {
        super(context, mDataList);
    }

    @Override
    protected int getViewResource() {
        return R.layout.bbs_item_reply_post_message;
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        // Returns 0, so no load-more layout resource is given to the base adapter for this list.
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Declared final because both click listeners below capture it; it is the item at this
        // position in the base adapter's list.
        final BbsGetpostThreadEntity entity = mList.get(position);

        // The avatar is centre-cropped, then drawn as a circle with a 1.0F ring in colour
        // c_14000000. The small default avatar shows while loading and when loading fails.
        Glide.with(mContext)
                .load(entity.getAvatar())
                .apply(RequestOptions.placeholderOf(ContextCompat.getDrawable(mContext, com.fenrivo.cehomemodel.R.mipmap.bbs_icon_rank_default_avater_small))
                        .error(ContextCompat.getDrawable(mContext, com.fenrivo.cehomemodel.R.mipmap.bbs_icon_rank_default_avater_small))
                        .centerCrop()
                        .transform(new GlideCircleRingTransform(1.0F, ContextCompat.getColor(mContext, R.color.c_14000000))))
                .into(viewHolder.mBbsUserAvatar);
        viewHolder.mBbsUserName.setText(entity.getUsername());
        viewHolder.mBbsUserLevel.setText(entity.getLv());
        viewHolder.mBbsReplyContent.setText(entity.getMessage());

        //v认证
        viewHolder.mBbsUserName.setTextColor(!StringUtil.isNull(entity.getDavColor()) ? Color.parseColor(entity.getDavColor()) : mContext.getResources().getColor(R.color.c_2D2D33));
        // Above, the name takes the item's davColor when present, which must be a string
        // Color.parseColor accepts such as #RRGGBB; otherwise it uses c_2D2D33. The badge view is
        // visible only when davName is non-empty, but its image still loads below either way,
        // using icon_v as the placeholder with a circle crop and cross-fade.
        viewHolder.mUserV.setVisibility(!StringUtil.isNull(entity.getDavName()) ? View.VISIBLE : View.GONE);
        //盖图片
        GlideApp.with(mContext)
                .load(entity.getDavImg())
                .placeholder(R.mipmap.icon_v)
                .transition(DrawableTransitionOptions.withCrossFade())
                .circleCrop()
                .into(viewHolder.mUserV);
        // The date line doubles as the verification label. With a davName of "X" it shows X;
        // otherwise it shows the formatted datelineStr.
        viewHolder.mBbsDataline.setText(!StringUtil.isNull(entity.getDavName()) ? entity.getDavName() : entity.getDatelineStr());



        // Only "Y" and "N" are handled; any other isDel value leaves whatever title text this
        // recycled holder showed last.
        if (entity.getIsDel().equals("Y")) {
            viewHolder.mBbsReplyedTitle.setText(mContext.getResources().getString(R.string.bbs_delete_thread));
        } else if (entity.getIsDel().equals("N")) {
            // bbs_reply_post_title is a format string filled with the thread title.
            viewHolder.mBbsReplyedTitle.setText(mContext.getResources().getString(R.string.bbs_reply_post_title, entity.getTitle()));
        }
        viewHolder.mBbsUserLevel.setText(entity.getLv());
        // Honor badges are appended into the container, so it is emptied first on every bind; an
        // empty honor string leaves it empty.
        viewHolder.mBbsUserHonor.removeAllViews();
        if (!TextUtils.isEmpty(entity.getHonor())) {
            HonorUtils.addUserHonor(mContext, viewHolder.mBbsUserHonor, entity.getHonor());
        }
        viewHolder.mBbsViewReply.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Opens the reply view for this item's thread id and post id.
                mContext.startActivity(ActivityRouteUtils.buildReplyIntent(mContext, entity.getTid(), entity.getPid()));
            }
        });
        viewHolder.mContentTitle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // TextUtils.equals tolerates a null threadType. "ask" threads open the question
                // page with the string flag "false"; every other type opens threadUrl through the
                // generic route with an empty title.
                if (TextUtils.equals(entity.getThreadType(), "ask")) {
                    mContext.startActivity(ActivityRouteUtils.buildQuestionPageIntent(mContext, entity.getTid(), "false"));
                } else {
                    mContext.startActivity(ActivityRouteUtils.buildIntent(mContext, "", entity.getThreadUrl()));
                }
            }
        });


    }


    /**
     * Looks up the row's ten views once per inflated row, so dataRead can rebind them without
     * searching again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mBbsUserName;
        private TextView mBbsDataline;
        private TextView mBbsReplyContent;
        private ImageView mBbsUserAvatar;
        private TextView mBbsViewReply;
        private TextView mBbsReplyedTitle;
        private TextView mBbsUserLevel;
        private LinearLayout mBbsUserHonor;
        private ImageView  mUserV;
        private LinearLayout mContentTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            mBbsUserAvatar = itemView.findViewById(R.id.bbs_user_avatar);
            mBbsUserName = itemView.findViewById(R.id.bbs_user_name);
            mBbsUserLevel = itemView.findViewById(R.id.bbs_user_level);
            mBbsUserHonor = itemView.findViewById(R.id.bbs_user_honor);
            mBbsDataline = itemView.findViewById(R.id.bbs_dataline);
            mBbsReplyContent = itemView.findViewById(R.id.bbs_reply_content);
            mBbsReplyedTitle = itemView.findViewById(R.id.bbs_replyed_title);
            mBbsViewReply = itemView.findViewById(R.id.bbs_view_reply);
            mContentTitle = itemView.findViewById(R.id.reply_content_title);
            mUserV= itemView.findViewById(R.id.bbs_user_v);

        }

    }
}

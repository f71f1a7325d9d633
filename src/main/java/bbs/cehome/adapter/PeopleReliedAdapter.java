/*
 * Binds reply notifications, one PeopleRelideEntity per row, into a RecyclerView row that shows
 * the replier's avatar, name, honors and badge, the reply text and the title of the replied-to
 * post. The base adapter takes the layout from getViewResource, builds holders through
 * getRecycleViewHolder and calls dataRead for each position, which reads the inherited mList and
 * mContext. Two click targets in each row open different screens, depending on whether the post is
 * deleted and whether it is a dynamic entry.
 */
package bbs.cehome.adapter;

import android.app.Activity;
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

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.entity.greendao.PeopleRelideEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.HonorUtils;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.fenrivo.utils.BbsToast;

import java.util.List;

/**
 * 用户被回复adapter
 */

public class PeopleReliedAdapter extends FenrivoRecycleViewBaseAdapter<PeopleRelideEntity> {

    /**
     * The list goes to the base adapter, whose mList field dataRead indexes by position.
     */
    public PeopleReliedAdapter(Context mContext, List<PeopleRelideEntity> mList) {
        super(mContext, mList);
    }

    @Override
    protected int getViewResource() {
        return R.layout.bbs_item_reply_post_message;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder mViewHolder, int position) {
        final ViewHolder holder = (ViewHolder) mViewHolder;
        final PeopleRelideEntity entity = mList.get(position);

        // The default avatar icon serves as both placeholder and error image, so a missing or
        // failed avatar URL still shows an icon; the ring transform gets 1 and the c_14000000
        // colour.
        Glide.with(mContext)
                .load(entity.getAvatar())
                .apply(new RequestOptions()
                                .placeholder(ContextCompat.getDrawable(mContext,R.mipmap.icon_avatar_default))
                                .error(ContextCompat.getDrawable(mContext,R.mipmap.icon_avatar_default))
                                .centerCrop()
                                .transform(new GlideCircleRingTransform(1, ContextCompat.getColor(mContext,R.color.c_14000000)))
                )
                .into(holder.mBbsUserAvatar);

        holder.mBbsUserName.setText(entity.getUsername());
        holder.mBbsReplyContent.setText(entity.getMessage());//回复的内容
        // A badge name, when present, replaces the time text: davName "X" shows X, while an empty
        // or null davName shows the dateline string.
        holder.mBbsDataline.setText(!StringUtil.isNull(entity.getDavName())?entity.getDavName():entity.getDatelineStr());//回复时间
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so a
        // non-null davColor must be in a form such as #RRGGBB.
        holder.mBbsUserName.setTextColor(!StringUtil.isNull(entity.getDavColor())?
                Color.parseColor(entity.getDavColor()):mContext.getResources().getColor(R.color.c_2D2D33));//用户名
        // Uses the same davName test as the time text, so the badge icon appears only when the
        // badge name has replaced the time.
        holder.mBbsUserV.setVisibility(!StringUtil.isNull(entity.getDavName())? View.VISIBLE : View.GONE);//V加V
        Glide.with(mContext)
                .load(entity.getDavImg())
                .placeholder(R.mipmap.icon_v)
                .transition(DrawableTransitionOptions.withCrossFade())
                .circleCrop()
                .into(holder.mBbsUserV);

        //如果帖子被删除
        if (entity.getIsDel().equals("Y")) {
            // Thread type "ask" selects the assist strings and any other type selects the thread
            // strings; an isDel value other than Y or N sets no text here.
            holder.mBbsReplyedTitle.setText(mContext.getResources().getString((TextUtils.equals("ask", entity.getThreadType()) ? R.string.bbs_delete_assist : R.string.bbs_delete_thread)));
        } else if (entity.getIsDel().equals("N")) {
            holder.mBbsReplyedTitle.setText(mContext.getResources().getString((TextUtils.equals("ask", entity.getThreadType()) ? R.string.bbs_reply_assist_title : R.string.bbs_reply_post_title),entity.getTitle()));//被回复帖子的标题
        }
        // Holders are recycled, so the honor container is emptied on every bind; otherwise honor
        // views from an earlier row would pile up.
        holder.mBbsUserHonor.removeAllViews();
        if (!TextUtils.isEmpty(entity.getHonor())) {
            HonorUtils.addUserHonor(mContext,holder.mBbsUserHonor,entity.getHonor());
        }

        // With the post deleted, a toast appears; the cast requires mContext to be an Activity.
        // Otherwise isDynamic "1" opens the moment by tid, and any other value opens the reply
        // screen with thread type, tid and pid, so the target is the specific reply.
        holder.mBbsViewReply.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (entity.getIsDel().equals("Y")) {
                    BbsToast.showToast((Activity) mContext, mContext.getResources().getString(TextUtils.equals("ask", entity.getThreadType()) ? R.string.bbs_delete_assist : R.string.bbs_delete_thread));
                } else {
                    if(TextUtils.equals("1",entity.getIsDynamic())){
                        mContext.startActivity(ActivityRouteUtils.buildMomentIntent(mContext,entity.getTid()));
                    }else {
                        mContext.startActivity(ActivityRouteUtils.buildReply(mContext,entity.getThreadType(),entity.getTid(),entity.getPid()));
                    }
                }
            }
        });
        // Applies the same deleted and dynamic checks as the reply button, but opens the thread
        // through build with an empty last argument and no pid, so it targets the post itself.
        holder.mContentTitle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (entity.getIsDel().equals("Y")) {
                    BbsToast.showToast((Activity) mContext, mContext.getResources().getString(TextUtils.equals("ask", entity.getThreadType()) ? R.string.bbs_delete_assist : R.string.bbs_delete_thread));
                } else {
                    if(TextUtils.equals("1",entity.getIsDynamic())){
                        mContext.startActivity(ActivityRouteUtils.buildMomentIntent(mContext,entity.getTid()));
                    }else {
                        mContext.startActivity(ActivityRouteUtils.build(mContext, entity.getThreadType(),entity.getTid(),""));
                    }
                }
            }
        });
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        return 0;
    }

    /**
     * Finds each child view once per inflated row, so dataRead can rebind recycled rows without
     * calling findViewById again.
     */
    static  class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView mBbsUserAvatar,mBbsUserV;
        private TextView mBbsUserName,mBbsDataline,mBbsReplyContent,mBbsReplyedTitle,mBbsViewReply;
        private LinearLayout mBbsUserHonor,mContentTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            mBbsUserAvatar = (ImageView) itemView.findViewById(R.id.bbs_user_avatar);
            mBbsUserName = (TextView) itemView.findViewById(R.id.bbs_user_name);
            mBbsUserHonor = (LinearLayout) itemView.findViewById(R.id.bbs_user_honor);
            mBbsDataline = (TextView) itemView.findViewById(R.id.bbs_dataline);
            mBbsReplyContent = (TextView) itemView.findViewById(R.id.bbs_reply_content);
            mBbsReplyedTitle = (TextView) itemView.findViewById(R.id.bbs_replyed_title);
            mBbsViewReply = (TextView) itemView.findViewById(R.id.bbs_view_reply);
            mContentTitle = (LinearLayout) itemView.findViewById(R.id.reply_content_title);
            mBbsUserV = (ImageView) itemView.findViewById(R.id.bbs_user_v);
        }
    }
}

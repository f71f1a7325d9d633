/*
 * Binds reply and comment entries into rows that show who acted, what they wrote and the thread it
 * belongs to. For each entry dataRead picks one of two layouts. When the comment content is empty,
 * the row shows the post author and text. Otherwise it shows the comment author and text on top
 * and quotes the post in the reply_reply block. Tapping the user area opens that person's page by
 * the entry's action uid. Each bind resets every view's text, visibility and image, so a recycled
 * holder never keeps data from an earlier entry.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.activity.QAPeopleActivity;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.entity.greendao.BbsReplyEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class BBsReplyAdapter extends FenrivoRecycleViewBaseAdapter<BbsReplyEntity> {

    public BBsReplyAdapter(Context context, List<BbsReplyEntity> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.bbs_item_reply;
    }

    /**
     * Reports auto-load to the base adapter as this list's load-more mode.
     */
    @Override
    public MORE_TYPE getMoreType() {
        return MORE_TYPE.AUTO_LOAD;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new BBsReplyAdapterViewHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        BBsReplyAdapterViewHolder viewHolder = (BBsReplyAdapterViewHolder) holder;
        final BbsReplyEntity entity = mList.get(position);
        // The listener is replaced on every bind and captures the current entity, so a recycled
        // holder opens the page of the entry it now shows. An empty action uid opens nothing, but
        // the click is still passed to the analytics tracker.
        viewHolder.ll_user_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtil.isNull(entity.getActionUid())) {
                    mContext.startActivity(QAPeopleActivity.buildIntent(mContext,
                            entity.getActionUid()));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        String username, content, avatar;

        // The comment content decides which author, text and avatar fill the main slot. In the
        // quoted block, missing post fields become "" so the block never shows a stale value.
        if (StringUtil.isNull(entity.getCommentContent())) {
            viewHolder.reply_reply.setVisibility(View.GONE);
            username = entity.getPostUsername();
            content = entity.getPostContent();
            avatar = entity.getAvatar();
        } else {
            viewHolder.reply_reply.setVisibility(View.VISIBLE);
            viewHolder.tv_reply_name.setText(StringUtil.isNull(entity.getPostUsername()) ? "" : entity.getPostUsername());
            viewHolder.tv_reply_content.setText(StringUtil.isNull(entity.getPostContent()) ? "" : entity.getPostContent());

            username = entity.getCommentAuthor();
            content = entity.getCommentContent();
            avatar = entity.getCommentAuthorAvatar();
        }

        // The avatar is centre-cropped and drawn with a 1-wide ring in c_14000000; the default
        // avatar shows while loading and on failure.
        Glide.with(mContext).load(avatar)
                .apply(RequestOptions.placeholderOf(ContextCompat.getDrawable(mContext, R.mipmap.icon_avatar_default))
                        .error(ContextCompat.getDrawable(mContext, R.mipmap.icon_avatar_default))
                        .centerCrop()
                        .transform(new GlideCircleRingTransform((float) 1,
                                ContextCompat.getColor(mContext, R.color.c_14000000))))
                .into(viewHolder.iv_avatar);
        // A non-empty dav colour string is parsed with Color.parseColor (for example "#FF6600"
        // gives orange); otherwise the name uses c_2D2D33.
        viewHolder.tv_username.setTextColor(!StringUtil.isNull(entity.getDavColor()) ? Color.parseColor(entity.getDavColor()) : mContext.getResources().getColor(R.color.c_2D2D33));
        // The badge icon and the text label both show only when the dav name is non-empty, so an
        // entry without it hides both.
        viewHolder.iv_v.setVisibility(!StringUtil.isNull(entity.getDavName()) ? View.VISIBLE : View.GONE);

        Glide.with(mContext)
                .load(entity.getDavName())
                .apply(RequestOptions.placeholderOf(R.mipmap.icon_v)
                        .transform(new CircleCrop()))
                .into(viewHolder.iv_v);
        viewHolder.tv_label.setVisibility(!StringUtil.isNull(entity.getDavName()) ? View.VISIBLE : View.GONE);
        viewHolder.tv_label.setText(entity.getDavName());
        viewHolder.tv_username.setText(username);
        viewHolder.tv_title.setText(content);
        // The content line collapses when the chosen text is empty, and the username stays as the
        // only line.
        viewHolder.tv_title.setVisibility(!StringUtil.isNull(content) ? View.VISIBLE : View.GONE);
        //默认图片设置
        Glide.with(mContext).load(entity.getAuthorAvatar() == null ? null : Uri.parse(entity.getAuthorAvatar()))
                .apply(RequestOptions.placeholderOf(ContextCompat.getDrawable(mContext, R.mipmap.icon_default_new))
                        .error(ContextCompat.getDrawable(mContext, R.mipmap.icon_default_new))
                ).into(viewHolder.iv_thread_img);
        // A missing subject or author becomes "", so a reused row clears the previous thread's
        // text.
        viewHolder.tv_therad_subject.setText(!StringUtil.isNull(entity.getThreadSubject()) ? entity.getThreadSubject() : "");
        viewHolder.tv_thread_author.setText(!StringUtil.isNull(entity.getThreadAuthor()) ? entity.getThreadAuthor() : "");
    }

    private static class BBsReplyAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_username;
        private TextView tv_title;
        private ImageView iv_avatar;
        private View reply_reply;
        private LinearLayout ll_user_info;
        private TextView tv_reply_name;
        private TextView tv_reply_content;
        private TextView tv_thread_author;
        private TextView tv_therad_subject;
        private ImageView iv_thread_img;
        private ImageView iv_v;
        private TextView tv_label;

        public BBsReplyAdapterViewHolder(View view) {
            super(view);
            tv_username = view.findViewById(R.id.tv_username);
            tv_title = view.findViewById(R.id.tv_title);
            iv_avatar = view.findViewById(R.id.iv_avatar);
            reply_reply = view.findViewById(R.id.reply_reply);
            ll_user_info = view.findViewById(R.id.ll_user_info);
            tv_reply_name = view.findViewById(R.id.tv_reply_name);
            tv_reply_content = view.findViewById(R.id.tv_reply_content);
            tv_thread_author = view.findViewById(R.id.tv_thread_author);
            tv_therad_subject = view.findViewById(R.id.tv_thread_subject);
            iv_thread_img = view.findViewById(R.id.iv_thread_img);
            iv_v = view.findViewById(R.id.iv_v);
            tv_label = view.findViewById(R.id.tv_label);
        }
    }

}

/*
 * Binds like records (BbsPraiseEntity) to rows of a recycler list built on the SDK base adapter.
 * The base adapter inflates bbs_item_reply, creates a BbsPraiseAdapterHolder for each row and
 * calls dataRead with a position into mList. dataRead loads the liker's ringed avatar and makes
 * the user area open a profile. It then fills the row by entity type: "thread" rows show only a
 * title, while "post" rows also show a reply block whose content, subject and author come from
 * thread fields first and question fields second. Every row ends by loading the author avatar into
 * the thread image.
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
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.entity.greendao.BbsPraiseEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class BbsPraiseAdapter extends FenrivoRecycleViewBaseAdapter<BbsPraiseEntity> {

    public BbsPraiseAdapter(Context context, List<BbsPraiseEntity> list) {
        super(context, list);

    }

    @Override
    protected int getViewResource() {
        // Both row kinds share this one layout; dataRead tells them apart only by showing or
        // hiding reply_reply.
        return R.layout.bbs_item_reply;
    }

    @Override
    public MORE_TYPE getMoreType() {
        // Reports the auto-load mode to the base adapter, which decides how further pages are
        // requested.
        return MORE_TYPE.AUTO_LOAD;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View parentView) {
        return new BbsPraiseAdapterHolder(parentView);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder viewHolder, int position) {
        BbsPraiseAdapterHolder bbsPraiseAdapterHolder = (BbsPraiseAdapterHolder) viewHolder;
        BbsPraiseEntity entity = mList.get(position);

        // The default avatar serves as both placeholder and error image, so an empty or failing
        // URL still shows it. The crop is drawn with a 1f ring in colour c_14000000.
        Glide
                .with(mContext)
                .load(entity.getAvatar())
                .apply(RequestOptions.placeholderOf(ContextCompat.getDrawable(mContext, R.mipmap.icon_avatar_default))
                        .error(ContextCompat.getDrawable(mContext, R.mipmap.icon_avatar_default))
                        .centerCrop()
                        .transform(new GlideCircleRingTransform(1f, ContextCompat.getColor(mContext, R.color.c_14000000))))
                .into(bbsPraiseAdapterHolder.iv_avatar);
        // A fresh listener is set on every bind, so a recycled row never keeps the previous
        // entity's uid.
        bbsPraiseAdapterHolder.ll_user_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-empty actionUid opens the profile screen. Otherwise the tap only
                // reaches the analytics helper below.
                if (!StringUtil.isNull(entity.getActionUid())) {
                    mContext.startActivity(QAPeopleActivity.buildIntent(mContext, entity.getActionUid()));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // A type other than "thread" or "post" runs neither branch, so only the two avatar loads
        // refresh such a row.
        if (entity.getType().equals("thread")) {
            bbsPraiseAdapterHolder.reply_reply.setVisibility(View.GONE);
            // A non-empty davColor goes to Color.parseColor, which takes strings such as
            // "#RRGGBB". An empty one falls back to c_2D2D33.
            bbsPraiseAdapterHolder.tv_username.setTextColor(!StringUtil.isNull(entity.getDavColor()) ? Color.parseColor(entity.getDavColor()) : mContext.getResources().getColor(R.color.c_2D2D33));
            // Both the badge icon and the label depend on davName, not on davImg. A badge image
            // with no name stays hidden.
            bbsPraiseAdapterHolder.iv_v.setVisibility(!StringUtil.isNull(entity.getDavName()) ? View.VISIBLE : View.GONE);
            // icon_v shows while the badge image loads and crossfades when it arrives.
            Glide.with(mContext)
                    .load(entity.getDavImg())
                    .placeholder(R.mipmap.icon_v)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .circleCrop()
                    .into(bbsPraiseAdapterHolder.iv_v);
            bbsPraiseAdapterHolder.tv_label.setVisibility(!StringUtil.isNull(entity.getDavName()) ? View.VISIBLE : View.GONE);
            bbsPraiseAdapterHolder.tv_label.setText(entity.getDavName());
            bbsPraiseAdapterHolder.tv_username.setText(!StringUtil.isNull(entity.getUsername()) ? entity.getUsername() : "");
            bbsPraiseAdapterHolder.tv_title.setText(!StringUtil.isNull(entity.getTitle()) ? entity.getTitle() : "");
            // Collapsing the title view when there is no title keeps an empty line out of the row.
            bbsPraiseAdapterHolder.tv_title.setVisibility(StringUtil.isNull(entity.getTitle()) ? View.GONE : View.VISIBLE);
        } else if (entity.getType().equals("post")) {
            // Post rows show the quoted reply block that thread rows hide.
            bbsPraiseAdapterHolder.reply_reply.setVisibility(View.VISIBLE);
            bbsPraiseAdapterHolder.tv_username.setTextColor(!StringUtil.isNull(entity.getDavColor()) ? Color.parseColor(entity.getDavColor()) : mContext.getResources().getColor(R.color.c_2D2D33));
            bbsPraiseAdapterHolder.iv_v.setVisibility(!StringUtil.isNull(entity.getDavName()) ? View.VISIBLE : View.GONE);
            Glide.with(mContext)
                    .load(entity.getDavImg())
                    .placeholder(R.mipmap.icon_v)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .circleCrop()
                    .into(bbsPraiseAdapterHolder.iv_v);
            bbsPraiseAdapterHolder.tv_label.setVisibility(!StringUtil.isNull(entity.getDavName()) ? View.VISIBLE : View.GONE);
            bbsPraiseAdapterHolder.tv_label.setText(entity.getDavName());
            bbsPraiseAdapterHolder.tv_title.setText(!StringUtil.isNull(entity.getTitle()) ? entity.getTitle() : "");
            bbsPraiseAdapterHolder.tv_title.setVisibility(StringUtil.isNull(entity.getTitle()) ? View.GONE : View.VISIBLE);
            bbsPraiseAdapterHolder.tv_username.setText(!StringUtil.isNull(entity.getUsername()) ? entity.getUsername() : "");
            // selfname goes into the reply block's name field, with empty as the fallback.
            bbsPraiseAdapterHolder.tv_reply_name.setText(!StringUtil.isNull(entity.getSelfname()) ? entity.getSelfname() : "");
            // Post content is used before answer content. If both are empty, the text is cleared.
            bbsPraiseAdapterHolder.tv_reply_content.setText("");
            if (!StringUtil.isNull(entity.getPostContent())) {
                bbsPraiseAdapterHolder.tv_reply_content.setText(entity.getPostContent());
            } else if (!StringUtil.isNull(entity.getAnsContent())) {
                bbsPraiseAdapterHolder.tv_reply_content.setText(entity.getAnsContent());
            }
            // Clearing first matters on recycled rows: if both threadSubject and quesSubject are
            // empty, the previous row's subject would otherwise stay.
            bbsPraiseAdapterHolder.tv_thread_subject.setText("");
            if (!StringUtil.isNull(entity.getThreadSubject())) {
                bbsPraiseAdapterHolder.tv_thread_subject.setText(entity.getThreadSubject());
            } else if (!StringUtil.isNull(entity.getQuesSubject())) {
                bbsPraiseAdapterHolder.tv_thread_subject.setText(entity.getQuesSubject());
            }
            // Uses the same clear-then-fallback order: threadAuthor, else quesAuthor, else an
            // empty field.
            bbsPraiseAdapterHolder.tv_thread_author.setText("");
            if (!StringUtil.isNull(entity.getThreadAuthor())) {
                bbsPraiseAdapterHolder.tv_thread_author.setText(entity.getThreadAuthor());
            } else if (!StringUtil.isNull(entity.getQuesAuthor())) {
                bbsPraiseAdapterHolder.tv_thread_author.setText(entity.getQuesAuthor());
            }
        }
        // Runs for every type. icon_default_new is both placeholder and error image, so a null
        // authorAvatar still replaces the old picture with that icon.
        Glide
                .with(mContext)
                .load(entity.getAuthorAvatar() != null ? Uri.parse(entity.getAuthorAvatar()) : null)
                .apply(RequestOptions.placeholderOf(ContextCompat.getDrawable(mContext, R.mipmap.icon_default_new))
                        .error(ContextCompat.getDrawable(mContext, R.mipmap.icon_default_new))
                        .centerCrop())
                .into(bbsPraiseAdapterHolder.iv_thread_img);
    }

    /**
     * Caches each view lookup once per inflated row so that binds don't search the tree again.
     */
    private static class BbsPraiseAdapterHolder extends RecyclerView.ViewHolder {
        private TextView tv_username;
        private TextView tv_title;
        private ImageView iv_avatar;
        private LinearLayout ll_user_info;
        private View reply_reply;
        private TextView tv_reply_name;
        private TextView tv_reply_content;
        private TextView tv_thread_subject;
        private TextView tv_thread_author;
        private ImageView iv_thread_img;
        private TextView tv_label;
        private ImageView iv_v;

        /**
         * Every id must exist in bbs_item_reply. dataRead uses each field without a null check.
         */
        public BbsPraiseAdapterHolder(View parentView) {
            super(parentView);
            tv_username = parentView.findViewById(R.id.tv_username);
            tv_title = parentView.findViewById(R.id.tv_title);
            iv_avatar = parentView.findViewById(R.id.iv_avatar);
            ll_user_info = parentView.findViewById(R.id.ll_user_info);
            reply_reply = parentView.findViewById(R.id.reply_reply);
            tv_reply_name = parentView.findViewById(R.id.tv_reply_name);
            tv_reply_content = parentView.findViewById(R.id.tv_reply_content);
            tv_thread_author = parentView.findViewById(R.id.tv_thread_author);
            tv_label = parentView.findViewById(R.id.tv_label);
            tv_thread_subject = parentView.findViewById(R.id.tv_thread_subject);
            iv_thread_img = parentView.findViewById(R.id.iv_thread_img);
            iv_v = parentView.findViewById(R.id.iv_v);
        }

    }

}

/*
 * Binds answerer-ranking entries into a RecyclerView list. Each row shows a circular ringed avatar
 * with a default image, the username or "-", the rank, an answer count and a reward line whose
 * reward part is styled by TextColorUtils. The counts are formatted by StringUtil before they are
 * inserted into string resources, and a ranking-specific footer tip replaces the base one.
 */
package com.calvofen.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.entity.greendao.QARankByAllEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.utils.TextColorUtils;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.calvofen.R;

import java.util.List;

public class QARankAdapter extends FenrivoRecycleViewBaseAdapter<QARankByAllEntity> {
    public QARankAdapter(Context context, List<QARankByAllEntity> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.qa_item_rank_layout;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new QARankHolder(view);
    }


    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        QARankHolder qaRankHolder = (QARankHolder) holder;
        QARankByAllEntity qaRankByAllEntity = mList.get(position);
        // One request builder carries both option sets before the load into the avatar view.
        RequestBuilder<Drawable> builder = Glide.with(mContext)
                .load(qaRankByAllEntity.getAvatar());
        // The same default avatar is used as the placeholder while loading and as the image on
        // error.
        builder.apply(RequestOptions.placeholderOf(ContextCompat.getDrawable(mContext,R.mipmap.bbs_icon_rank_default_avater_small))
                .error(ContextCompat.getDrawable(mContext,R.mipmap.bbs_icon_rank_default_avater_small)));
        // The ring transform is applied as a bitmap transform, and the result is overridden to
        // 200x200 pixels.
        builder.apply(RequestOptions.bitmapTransform(new GlideCircleRingTransform(mContext,1,ContextCompat.getColor(mContext,R.color.c_14000000))).override(200,200))
                .into(qaRankHolder.qa_rank_user_avatar);

        // Falls back to "-" whenever StringUtil.isNull reports the username as null.
        qaRankHolder.qa_rank_user_name.setText(StringUtil.isNull(qaRankByAllEntity.getUsername()) ? "-" : qaRankByAllEntity.getUsername());
        qaRankHolder.qa_rank_sort.setText(qaRankByAllEntity.getRank());
        // Both numbers go through StringUtil.formatMath before they are put into the formatted
        // strings.
        String suitCnt = StringUtil.formatMath(qaRankByAllEntity.getSuitCnt());
        String reward = StringUtil.formatMath(qaRankByAllEntity.getReward());
        qaRankHolder.qa_answer_num.setText(mContext.getString(R.string.qa_ans_count,suitCnt));
        // Builds the full reward sentence from qa_count and passes the reward substring, so the
        // helper can style that part with size 50 and the red color.
        qaRankHolder.qa_num.setText(TextColorUtils.setTextSize(mContext, 50, R.color.c_ff4757,false, mContext.getString(R.string.qa_count,reward), reward));
    }
    @Override
    protected String getFooterTip() {
        return mContext.getString(R.string.bbs_recycle_footer_tip_by_uvrank);
    }



    /**
     * Holds the rank, avatar, name, answer-count and reward views from qa_item_rank_layout.
     */
    public static class QARankHolder extends RecyclerView.ViewHolder {
        TextView qa_rank_sort;
        ImageView qa_rank_user_avatar;
        TextView qa_rank_user_name;
        TextView qa_answer_num;
        TextView qa_num;

        public QARankHolder(View itemView) {
            super(itemView);
            qa_rank_sort = itemView.findViewById(R.id.qa_rank_sort);
            qa_rank_user_avatar = itemView.findViewById(R.id.qa_rank_user_avatar);
            qa_rank_user_name = itemView.findViewById(R.id.qa_rank_user_name);
            qa_answer_num = itemView.findViewById(R.id.qa_answer_num);
            qa_num = itemView.findViewById(R.id.qa_num);
        }
    }

}

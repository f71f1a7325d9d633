/*
 * Fills the rows of a RecyclerView list of users from BbsMoreUserEntity items. The base adapter
 * inflates bbs_item_more_users for each row, the holder caches its six views, and dataRead binds
 * the entity at that position in mList. Each bind sets or resets all six views: avatar, name,
 * honors, level, coins and post count. A recycled row therefore carries nothing over from its
 * previous user.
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
import bbs.fenrivo.entity.BbsMoreUserEntity;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.utils.HonorUtils;
import com.fenrivo.cehomemodel.utils.TextColorUtils;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;

import java.util.List;

/**
 * 更多用户adapter
 */
public class BbsMoreUserAdapter extends FenrivoRecycleViewBaseAdapter<BbsMoreUserEntity> {

    public BbsMoreUserAdapter(Context context, List<BbsMoreUserEntity> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.bbs_item_more_users;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new BbsMoreUserHolder(view);
    }

    /**
     * Binds one user row. Empty money and thread counts show as "0". They are formatted into
     * fenrivo_coins_s and my_publish_num_s and passed with the plain labels to
     * TextColorUtils.setOrangeColor. Honor icons are added only for a non-empty honor string.
     */
    @Override
    protected void dataRead(RecyclerView.ViewHolder _holder, int position) {
        BbsMoreUserHolder holder = (BbsMoreUserHolder) _holder;
        // The avatar load below is decoded at 260x260 px (130*2), centre-cropped and drawn as a
        // circle with a 1-unit ring in c_14000000. The small default avatar shows while loading
        // and on error.
        final BbsMoreUserEntity bbsMoreUserEntity = mList.get(position);
        //大头像
        Glide.with(mContext).load(bbsMoreUserEntity.getAvatar())
                .apply(new RequestOptions().placeholder(ContextCompat.getDrawable(mContext, R.mipmap.bbs_icon_rank_default_avater_small))
                        .error(ContextCompat.getDrawable(mContext, R.mipmap.bbs_icon_rank_default_avater_small))
                        .centerCrop()
                        .override(130 * 2, 130 * 2)
                        .transform(new GlideCircleRingTransform(mContext
                                , 1
                                , ContextCompat.getColor(mContext, R.color.c_14000000))))
                .into(holder.bbsUserAvatar);
        //昵称
        holder.userNickNameView.setText(bbsMoreUserEntity.getName());
        //荣誉
        holder.bbsUserHonor.removeAllViews();
        // The honor container is emptied just above on every bind, because a recycled row may
        // still hold another user's icons. A null or empty honor leaves it empty.
        if (!TextUtils.isEmpty(bbsMoreUserEntity.getHonor()))
            HonorUtils.addUserHonor(mContext, holder.bbsUserHonor, bbsMoreUserEntity.getHonor());
        //等级
        if (!TextUtils.isEmpty(bbsMoreUserEntity.getLv())) {
            // The level label shows only when there is a level string; otherwise it is GONE and
            // takes no space in the row.
            holder.bbsUserLevel.setVisibility(View.VISIBLE);
            holder.bbsUserLevel.setText(bbsMoreUserEntity.getLv()); //等级
        } else
            holder.bbsUserLevel.setVisibility(View.GONE);
        //币数
        holder.fenrivoCoinsView.setText(
                TextColorUtils.setOrangeColor(
                        mContext,
                        mContext.getString(R.string.fenrivo_coins),
                        mContext.getString(R.string.fenrivo_coins_s, TextUtils.isEmpty(bbsMoreUserEntity.getMoney()) ? "0" : bbsMoreUserEntity.getMoney())));
        //发帖数
        holder.fenrivoPublishNum.setText(
                TextColorUtils.setOrangeColor(
                        mContext,
                        mContext.getString(R.string.my_publish_num),
                        mContext.getString(R.string.my_publish_num_s, TextUtils.isEmpty(bbsMoreUserEntity.getThreadNum()) ? "0" : bbsMoreUserEntity.getThreadNum())));

    }

    @Override
    protected int getMoreLoadLayoutResId() {
        // 0 is not a valid Android resource id, so no load-more layout is named here.
        return 0;
    }

    /**
     * Finds each row view once, when the row is created, so dataRead binds without repeated
     * lookups.
     */
    private static class BbsMoreUserHolder extends RecyclerView.ViewHolder {
        private ImageView bbsUserAvatar;//头像
        private TextView userNickNameView;//昵称
        private TextView bbsUserLevel;//等级
        /**
         * HonorUtils fills this container with honor views, and dataRead empties it before each
         * bind.
         */
        private LinearLayout bbsUserHonor;//荣誉图片列表
        private TextView fenrivoCoinsView;//币数
        private TextView fenrivoPublishNum;//发帖数

        public BbsMoreUserHolder(View itemView) {
            super(itemView);
            bbsUserAvatar = (ImageView) itemView.findViewById(R.id.bbs_user_avatar);
            userNickNameView = (TextView) itemView.findViewById(R.id.user_nick_name_view);
            bbsUserLevel = (TextView) itemView.findViewById(R.id.bbs_user_level);
            bbsUserHonor = (LinearLayout) itemView.findViewById(R.id.bbs_user_honor);
            fenrivoCoinsView = (TextView) itemView.findViewById(R.id.fenrivo_coins_view);
            fenrivoPublishNum = (TextView) itemView.findViewById(R.id.fenrivo_publish_num);
        }
    }

}

/*
 * Fills the rows of a ranking list that shows each user's avatar, name, rank, share count and read
 * count. The base adapter drives the work: it inflates getViewResource, wraps the view through
 * getRecycleViewHolder and calls dataRead for each position, with getFooterTip giving the footer
 * text. Counts are formatted before they are put into string resources, and the read count is
 * styled inside its sentence.
 */
package bbs.cehome.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bbs.cehome.R;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.fenrivo.cehomemodel.entity.BbsShareRankingByAllEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.utils.TextColorUtils;
import com.fenrivo.cehomemodel.widget.GlideCircleTransform;

import java.util.List;

/**
 * 功  能：UV排行榜
 */

public class BbsUsrUVRankAdapter extends FenrivoRecycleViewBaseAdapter<BbsShareRankingByAllEntity>{


    /**
     * Rows use bbs_item_uv_rank_layout. The list, the context and the footer come from
     * FenrivoRecycleViewBaseAdapter.
     */
    public BbsUsrUVRankAdapter(Context context, List<BbsShareRankingByAllEntity> providers) {
        super(context, providers);
    }

    @Override
    protected int getViewResource() {
        return R.layout.bbs_item_uv_rank_layout;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new RankListHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        RankListHolder rankListHolder = (RankListHolder) holder;
        BbsShareRankingByAllEntity share = mList.get(position);
        // The avatar is cut to a circle by GlideCircleTransform and requested at a fixed 200 by
        // 200 pixels, whatever size the ImageView has.
        Glide.with(mContext)
                .load(share.getPortrait())
                .transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)})
                .override(200,200)
                .into(rankListHolder.mRankUserAvatar);
        // An empty name and the literal text "null" both show as "-", so a name serialized as the
        // word null is not displayed.
        rankListHolder.mRankUserName.setText((TextUtils.isEmpty(share.getUserName())||"null".equals(share.getUserName()))?"-":share.getUserName());
        // Both counts pass through StringUtil.formatMath before they fill the bbs_share_count and
        // bbs_reading_count format strings.
        String tempShareCount= StringUtil.formatMath(share.getShareCount());
        String tempReadCount= StringUtil.formatMath(share.getReadCount());
        rankListHolder.mRankShareNum.setText(mContext.getString(R.string.bbs_share_count,tempShareCount));
        // setTextSize gets the whole formatted sentence plus the count on its own, with size 50,
        // colour c_ff4757 and false, so the count inside the sentence can be styled apart from the
        // rest.
        rankListHolder.mRankReadingNum.setText(TextColorUtils.setTextSize(mContext,50,R.color.c_ff4757,false,mContext.getString(R.string.bbs_reading_count,tempReadCount),tempReadCount));
        rankListHolder.mRankSort.setText(share.getRanking());
    }

    /**
     * Holds the five row views from bbs_item_uv_rank_layout, looked up once when the holder is
     * created.
     */
    private static class RankListHolder extends RecyclerView.ViewHolder {
        private TextView mRankSort;
        private ImageView mRankUserAvatar;
        private TextView mRankUserName;
        private TextView mRankShareNum;
        private TextView mRankReadingNum;
        public RankListHolder(View itemView) {
            super(itemView);
            mRankSort = (TextView) itemView.findViewById(R.id.bbs_rank_sort);
            mRankUserAvatar = (ImageView) itemView.findViewById(R.id.bbs_rank_user_avatar);
            mRankUserName= (TextView) itemView.findViewById(R.id.bbs_rank_user_name);
            mRankShareNum = (TextView) itemView.findViewById(R.id.bbs_rank_share_num);
            mRankReadingNum = (TextView) itemView.findViewById(R.id.bbs_rank_reading_num);
        }
    }

    @Override
    protected String getFooterTip() {
        // Text shown in the list footer, taken from bbs_recycle_footer_tip_by_uvrank.
        return mContext.getString(R.string.bbs_recycle_footer_tip_by_uvrank);
    }
}

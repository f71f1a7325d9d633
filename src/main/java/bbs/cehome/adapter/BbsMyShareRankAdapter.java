/*
 * Binds each share-ranking history record to a row of bbs_item_my_rank_layout: the share date, the
 * share and read counts placed into their labels, and the rank sentence. The base adapter takes
 * the layout id, the holder factory, the binding hook and the footer text from the overrides here.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.entity.BbsMyShareRankingHistoryListEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.utils.TextColorUtils;

import java.util.List;

public class BbsMyShareRankAdapter extends FenrivoRecycleViewBaseAdapter<BbsMyShareRankingHistoryListEntity>{


    public BbsMyShareRankAdapter(Context mContext, List<BbsMyShareRankingHistoryListEntity> mList) {
        super(mContext, mList);
    }

    @Override
    protected int getViewResource() {
        return R.layout.bbs_item_my_rank_layout;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new MyRankHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        MyRankHolder myRankHolder = ((MyRankHolder) holder);
        BbsMyShareRankingHistoryListEntity entity = mList.get(position);
        myRankHolder.mRankShareDate.setText(entity.getShareDate());
        // Both counts pass through StringUtil.formatMath before being placed into the
        // bbs_share_count and bbs_reading_count format strings.
        myRankHolder.mRankShareNum.setText(mContext.getString(R.string.bbs_share_count, StringUtil.formatMath(entity.getShareCount())));
        myRankHolder.mRankReadingNum.setText(mContext.getString(R.string.bbs_reading_count, StringUtil.formatMath(entity.getReadCount())));
        // The ranking is inserted into the bbs_rank_sort string. That full string and the raw
        // ranking value then go to TextColorUtils.setTextSize together with size 60 and colour
        // bbs_black_4a.
        myRankHolder.mRankSort.setText(TextColorUtils.setTextSize(mContext, 60, R.color.bbs_black_4a, false, mContext.getString(R.string.bbs_rank_sort, entity.getRanking()), entity.getRanking()));

    }

    @Override
    protected String getFooterTip() {
        // Footer text for this list, taken from bbs_recycle_footer_tip_by_myrank.
        return mContext.getString(R.string.bbs_recycle_footer_tip_by_myrank);
    }

    /**
     * Caches the row's four text views, so dataRead only sets their text on each bind.
     */
    private static class MyRankHolder extends RecyclerView.ViewHolder{

        private TextView mRankShareDate;
        private TextView mRankShareNum;
        private TextView mRankReadingNum;
        private TextView mRankSort;

        public MyRankHolder(View itemView) {
            super(itemView);
            mRankShareDate = itemView.findViewById(R.id.bbs_rank_share_date);
            mRankShareNum = itemView.findViewById(R.id.bbs_rank_share_num);
            mRankReadingNum = itemView.findViewById(R.id.bbs_rank_reading_num);
            mRankSort = itemView.findViewById(R.id.bbs_rank_sort);

        }
    }
}

/*
 * Binds monthly ranking summaries to RecyclerView rows, one row per entity. Each row shows a
 * score, a month and a rank. The rank text is then styled by the entity's up/down trend, which
 * picks its text color, a right-side icon and a background.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;

import com.fenrivo.cehomemodel.entity.greendao.BbsRankMyOverViewEntity;

import java.util.List;

public class BbsHomeRankingMyOverViewAdapter extends RecyclerView.Adapter {
    /**
     * The constructor stores the caller's list by reference. It may be null, in which case
     * getItemCount reports zero rows.
     */
    private List<BbsRankMyOverViewEntity> mList;
    private Context mContext;

    public BbsHomeRankingMyOverViewAdapter(Context ctx, List<BbsRankMyOverViewEntity> list) {
        mContext = ctx;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new RankOverViewViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.bbs_item_my_rank_overview, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderView, int i) {
        BbsRankMyOverViewEntity entity = mList.get(i);
        RankOverViewViewHolder holder = (RankOverViewViewHolder) holderView;

        holder.tvUserWeight.setText(entity.getScore());
        // Month and rank go into format strings, so a month of 5 shows as "5月" and a rank of 3 as
        // "第3名".
        holder.tvRankMonth.setText(String.format("%1$s月",entity.getMonth()));
        holder.tvRankIndex.setText(String.format("第%1$s名",entity.getRank()));

        // Any trend other than "up" or "down", null included, keeps this default color and falls
        // to the peer icon, using the same background as "up".
        String color = "#31CC31";
        int drawableId = 0;
        int bgId = 0;
        if (TextUtils.equals("up",entity.getUpDown())) {
            drawableId = R.mipmap.bbs_icon_rank_up;
            bgId = R.drawable.bbs_0a31cc31_10_radius;
            color = "#31CC31";
        } else if (TextUtils.equals("down",entity.getUpDown())) {
            drawableId = R.mipmap.bbs_icon_rank_down;
            bgId = R.drawable.bbs_0aff3d3d_10_radius;
            color = "#FF5454";
        } else {
            drawableId = R.mipmap.bbs_icon_rank_peer;
            bgId = R.drawable.bbs_0a31cc31_10_radius;
        }
        if(!TextUtils.isEmpty(color)){
            holder.tvRankIndex.setTextColor(Color.parseColor(color));
        }
        // The icon goes in the right slot; passing 0 for the left, top and bottom slots leaves
        // them empty.
        holder.tvRankIndex.setCompoundDrawablesWithIntrinsicBounds(0,0,drawableId,0);
        holder.tvRankIndex.setBackgroundResource(bgId);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * ViewHolder
     */
    private static class RankOverViewViewHolder extends RecyclerView.ViewHolder {
        TextView tvUserWeight;
        TextView tvRankMonth;
        TextView tvRankIndex;

        /**
         * Looks up the three text views once per inflated row, so binding only sets their
         * contents.
         */
        public RankOverViewViewHolder(View view) {
            super(view);
            tvRankIndex = (TextView)view.findViewById(R.id.tvRankIndex);
            tvUserWeight = (TextView)view.findViewById(R.id.tvUserWeight);
            tvRankMonth = (TextView)view.findViewById(R.id.tvRankMonth);
        }
    }
}

/*
 * Fills a RecyclerView list of deal records, one row per entity in mList. The base adapter
 * inflates item_check_deal_history and passes the row to getRecycleViewHolder, which builds a
 * DealViewHolder. On each bind it calls dataRead, which copies the entity's image URL, title, time
 * info and price into that holder's views. Views are looked up once per holder, so rebinding a
 * recycled row only sets values.
 */
package com.fenrivo.zalnevo.searchlist.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivo.zalnevo.searchlist.R;
import com.zalnevo.generator.entity.EquipmentRecordListEntity;

import java.util.List;

/**
 * 成交记录列表：每行一台成交的设备（图片、标题、时间地区、价格）。
 */
public class CheckDealHistoryAdapter extends ZalneVoRecycleViewBaseAdapter<EquipmentRecordListEntity> {

    public CheckDealHistoryAdapter(Context context, List<EquipmentRecordListEntity> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_check_deal_history;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new DealViewHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        DealViewHolder viewHolder = (DealViewHolder) holder;
        // The adapter position is the index into mList, because the base getRealPosition adds no
        // header offset.
        EquipmentRecordListEntity entity = mList.get(position);
        viewHolder.mIvPic.setImageURI(entity.getMidImageUrl());
        viewHolder.mTvTitle.setText(entity.getEqTitle());
        viewHolder.mTvInfo.setText(entity.getEqTimeInfo());
        viewHolder.mTvPrice.setText(entity.getPriceInfo());
    }

    private static class DealViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView mIvPic;
        TextView mTvTitle;
        TextView mTvInfo;
        TextView mTvPrice;

        DealViewHolder(View itemView) {
            super(itemView);
            // Each id must exist in item_check_deal_history; findViewById returns null for a
            // missing id, and dataRead would then fail on that view.
            mIvPic = (SimpleDraweeView) itemView.findViewById(R.id.iv_pic);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_eq_title);
            mTvInfo = (TextView) itemView.findViewById(R.id.tv_eq_info);
            mTvPrice = (TextView) itemView.findViewById(R.id.tv_eq_price);
        }
    }
}

/*
 * Binds each buy-request entity to one row of the list, using the base adapter's inflation and
 * item list.
 */
package com.fenrivo.zalnevo.league.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.zalnevo.league.entity.DealerOrderEntity;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;

import java.util.List;

/**
 * 求购列表的一行：品牌、吨位、提交时间、状态。
 */
public class DealerOrderListAdapter extends ZalneVoRecycleViewBaseAdapter<DealerOrderEntity> {

    public DealerOrderListAdapter(Context context, List<DealerOrderEntity> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.league_item_dealer_order;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract and this row
        // keeps no view fields.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        // Views are looked up with findViewById on every bind, since the holder caches none.
        DealerOrderEntity entity = mList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_order_brands)).setText(entity.getBrandNames());
        ((TextView) holder.itemView.findViewById(R.id.tv_order_tonnage)).setText(entity.getTonnage());
        ((TextView) holder.itemView.findViewById(R.id.tv_order_time)).setText(entity.getCreateTimeStr());
        ((TextView) holder.itemView.findViewById(R.id.tv_order_status)).setText(entity.getStatusStr());
    }
}

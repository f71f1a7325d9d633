/*
 * Binds each EvaluateHistoryRecordEntity at a position in mList to a row inflated from
 * item_evaluate_history.
 */
package com.fenrivo.zalnevo.evaluate.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;
import com.zalnevo.generator.entity.EvaluateHistoryRecordEntity;

import java.util.List;

/**
 * 评估记录：每行是评估的设备、估价区间和评估时间。
 */
public class EvaluateHistoryAdapter extends ZalneVoRecycleViewBaseAdapter<EvaluateHistoryRecordEntity> {

    public EvaluateHistoryAdapter(Context context, List<EvaluateHistoryRecordEntity> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_evaluate_history;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        // An empty anonymous holder is enough, because dataRead looks up each TextView on itemView
        // at bind time.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        // Title, price range and date text are copied as the entity holds them, with no
        // formatting. findViewById runs on every bind because the holder caches nothing.
        EvaluateHistoryRecordEntity entity = mList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(entity.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tv_price)).setText(entity.getPriceRange());
        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(entity.getDateStr());
    }
}

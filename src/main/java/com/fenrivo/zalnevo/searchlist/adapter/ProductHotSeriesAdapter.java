package com.fenrivo.zalnevo.searchlist.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.zalnevo.searchlist.R;
import com.zalnevo.db.entity.Model;

import java.util.List;

/**
 * 热门型号(RecyclerView 网格)：型号id等于当前选中id的一项显示为选中
 */
public class ProductHotSeriesAdapter extends ZalneVoRecycleViewBaseAdapter<Model> {

    private String mCurrentSeriesId = "-1";

    public ProductHotSeriesAdapter(Context context, List<Model> list) {
        super(context, list);
    }

    public void setCurrentSeriesId(String currentSeriesId) {
        mCurrentSeriesId = currentSeriesId;
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_hot_series_tag;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new HotSeriesViewHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        HotSeriesViewHolder viewHolder = (HotSeriesViewHolder) holder;
        Model model = mList.get(position);
        viewHolder.tagBtn.setText(model.getName());
        boolean selected = mCurrentSeriesId != null && mCurrentSeriesId.equals(model.getId());
        viewHolder.tagBtn.setSelected(selected);
        viewHolder.tagBtn.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.white : R.color.t_c_down_payment));
    }

    private static class HotSeriesViewHolder extends RecyclerView.ViewHolder {
        TextView tagBtn;

        HotSeriesViewHolder(View view) {
            super(view);
            tagBtn = (TextView) view.findViewById(R.id.tag_btn);
        }
    }
}

/*
 * Shows models as text tags in a RecyclerView and draws the tag whose id equals mCurrentSeriesId
 * as selected. The base adapter inflates item_car_list_tab_cloud, builds a SeriesViewHolder and
 * calls dataRead per position. setCurrentSeriesId only stores the id. Rows already on screen keep
 * their old state until the caller has them rebound, for example through notifyDataSetChanged.
 */
package com.fenrivo.zalnevo.searchlist.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.zalnevo.searchlist.R;
import com.zalnevo.db.entity.Model;

import java.util.List;

/**
 * Grid of hot models (series) as tags for a RecyclerView; the tag whose id is the current series
 * id is drawn selected.
 */
public class ProductHotSeriesAdapter extends ZalneVoRecycleViewBaseAdapter<Model> {

    /**
     * Starts at "-1", so no tag is selected before setCurrentSeriesId is called, unless a model's
     * id is "-1".
     */
    private String mCurrentSeriesId = "-1";

    public ProductHotSeriesAdapter(Context context, List<Model> list) {
        super(context, list);
    }

    public void setCurrentSeriesId(String currentSeriesId) {
        mCurrentSeriesId = currentSeriesId;
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_car_list_tab_cloud;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new SeriesViewHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        SeriesViewHolder viewHolder = (SeriesViewHolder) holder;
        Model model = mList.get(position);
        viewHolder.tagBtn.setText(model.getName());
        // The divider line in this shared tag layout is hidden in every row.
        viewHolder.mIvLine.setVisibility(View.GONE);
        // The selected state is set to true or false on every bind, so a recycled tag never keeps
        // the previous model's highlight. With a current id of "12", a model with id "12" is
        // selected, while a model with id "7" or a null id is not.
        viewHolder.tagBtn.setSelected(model.getId() != null && model.getId().equals(mCurrentSeriesId));
    }

    private static class SeriesViewHolder extends RecyclerView.ViewHolder {
        TextView tagBtn;
        ImageView mIvLine;

        SeriesViewHolder(View view) {
            super(view);
            tagBtn = (TextView) view.findViewById(R.id.tag_btn);
            mIvLine = (ImageView) view.findViewById(R.id.iv_line);
        }
    }
}

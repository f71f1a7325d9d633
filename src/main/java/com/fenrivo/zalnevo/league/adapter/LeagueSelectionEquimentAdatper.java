/*
 * Binds equipment categories into RecyclerView rows. Each row shows the category name and is
 * marked when its category id equals the stored one.
 */
package com.fenrivo.zalnevo.league.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;
import com.zalnevo.generator.entity.DictCategoryEntity;

import java.util.List;

/**
 * 设备类目列表：当前类目标色并带对勾。
 */
public class LeagueSelectionEquimentAdatper extends ZalneVoRecycleViewBaseAdapter<DictCategoryEntity> {

    /**
     * Defaults to 0, so until setCurrentSelectedIndex is called, only a category whose id is 0
     * would be marked.
     */
    private int mCurrentCategoryId;

    public LeagueSelectionEquimentAdatper(Context context, List<DictCategoryEntity> list) {
        super(context, list);
    }

    /**
     * Takes a category id.
     */
    public void setCurrentSelectedIndex(int categoryId) {
        mCurrentCategoryId = categoryId;
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_selection_brand;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        DictCategoryEntity entity = mList.get(position);
        TextView name = (TextView) holder.itemView.findViewById(R.id.tv_brand_name);
        name.setText(entity.getCategoryName());
        // Compared with ==, so the stored value must be the category id itself and not a list
        // position.
        FilterItemSelectedMark.mark(mContext, name, entity.getCategoryId() == mCurrentCategoryId);
    }
}

/*
 * Binds tonnage filters into RecyclerView rows through the base adapter's mList and mContext. Each
 * row shows the tonnage name and is marked when its id equals the stored selection id.
 */
package com.fenrivo.zalnevo.league.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;
import com.zalnevo.db.entity.Filter;

import java.util.List;

/**
 * 吨位列表：当前吨位标色并带对勾。
 */
public class HelpFindBuyerDrawerByTonnageAdapter extends ZalneVoRecycleViewBaseAdapter<Filter> {

    private String mCurrentSelectedId;

    public HelpFindBuyerDrawerByTonnageAdapter(Context context, List<Filter> list) {
        super(context, list);
    }

    public void setmCurrentSelectedId(String currentSelectedId) {
        // Only stores the id. Rows already bound keep their old mark until the adapter binds them
        // again.
        mCurrentSelectedId = currentSelectedId;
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
        Filter tonnage = mList.get(position);
        TextView name = (TextView) holder.itemView.findViewById(R.id.tv_brand_name);
        name.setText(tonnage.getName());
        // Until an id is set the field is null, and equals(null) is false, so no row is marked.
        FilterItemSelectedMark.mark(mContext, name, tonnage.getId().equals(mCurrentSelectedId));
    }
}

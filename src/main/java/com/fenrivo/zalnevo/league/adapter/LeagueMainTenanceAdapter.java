/*
 * Shows key/value options as plain text rows. A row counts as selected when its key is in a map
 * shared with the caller, and selected rows get color c1 and a trailing check icon. getSelectedMap
 * returns that same map instance, so selection changes made through it appear on the next bind.
 */
package com.fenrivo.zalnevo.league.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.zalnevo.entity.eventbus.KeyValueParcelable;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;

import java.util.List;
import java.util.Map;

/**
 * 我的联盟 adapter
 */
public class LeagueMainTenanceAdapter extends ZalneVoRecycleViewBaseAdapter<KeyValueParcelable> {

    /**
     * Only key presence is checked, and a null map leaves every row unselected.
     */
    private Map<Integer, KeyValueParcelable> mSelectedMap;

    public LeagueMainTenanceAdapter(Context context, Map<Integer, KeyValueParcelable> map, List<KeyValueParcelable> list) {
        super(context, list);
        mSelectedMap = map;
    }

    @Override
    protected int getViewResource() {
        return R.layout.league_item_maintenance;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new LeagueMainTenanceViewHolder(view);
    }


    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {

        LeagueMainTenanceViewHolder itemHolder = (LeagueMainTenanceViewHolder) holder;

        KeyValueParcelable parcelable = mList.get(position);
        if (mSelectedMap != null && mSelectedMap.containsKey(parcelable.getKey())) {
            itemHolder.mTvLeagueName.setTextColor(ContextCompat.getColor(mContext, R.color.c1));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_filter_item_selected);
            // Bounds are required because setCompoundDrawables does not measure the drawable
            // itself.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            itemHolder.mTvLeagueName.setCompoundDrawables(null, null, drawable, null);
        } else {
            itemHolder.mTvLeagueName.setTextColor(ContextCompat.getColor(mContext, R.color.c8));
            // The unselected branch resets the color and removes the icon, since the holder may be
            // recycled from a selected row.
            itemHolder.mTvLeagueName.setCompoundDrawables(null, null, null, null);
        }
        // The text is set in both cases, after the selection styling.
        itemHolder.mTvLeagueName.setText(parcelable.getValue());
    }

    static class LeagueMainTenanceViewHolder extends RecyclerView.ViewHolder {

        TextView mTvLeagueName;

        public LeagueMainTenanceViewHolder(View itemView) {
            super(itemView);
            mTvLeagueName = (TextView) itemView.findViewById(R.id.tv_league_name);
        }
    }

    /**
     * Returns the live selection map, not a copy.
     */
    public Map<Integer, KeyValueParcelable> getSelectedMap() {
        return mSelectedMap;
    }
}

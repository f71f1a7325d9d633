/*
 * Binds LeagueSettlementDetail items into the same row layout and holder as the settlement list.
 * Each row shows the deal type, the amount, the creation time and a formatted device number. The
 * type chosen at construction fixes which optional parts of each row are hidden, and the amount's
 * sign picks its colour.
 */
package com.fenrivo.zalnevo.league.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.fenrivo.zalnevo.league.entity.LeagueSettlementDetail;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;

import java.util.List;

public class LeagueSettlementDetailAdapter extends ZalneVoRecycleViewBaseAdapter<LeagueSettlementDetail> {

    public final static int NAMARL = 0;
    public final static int NO_TIME = 1;
    public final static int HAS_ARROW = 2;


    private int type;

    private OnItemClickListener listener;


    public LeagueSettlementDetailAdapter(Context context, List list,int type) {
        super(context, list);
        this.type = type;
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, final int position) {

        LeagueSettlementHolder myHolder = (LeagueSettlementHolder) holder;
        myHolder.leagueDesc.setText(mList.get(position).getDealTypeStr());
        myHolder.leagueMoney.setText(mList.get(position).getDealAmountStr());
        myHolder.leagueTime.setText(mList.get(position).getCreateTimeStr());
        myHolder.leagueEquNumber.setText(mContext.getString(R.string.league_device_number_text, mList.get(position).getEqId()));

        // NO_TIME hides the time, NAMARL hides the arrow, and HAS_ARROW leaves both as laid out;
        // type is fixed per adapter, so recycled rows never need the opposite visibility restored.
        if(type == NO_TIME){
            myHolder.leagueTime.setVisibility(View.GONE);
        }else if(type == NAMARL){
            myHolder.leagueRightArrow.setVisibility(View.GONE);
        }

        // Sign test on the formatted text: "-50.00" turns green, "50.00" red; the amount string
        // must be non-null.
        if(mList.get(position).getDealAmountStr().contains("-")){
            myHolder.leagueMoney.setTextColor(ContextCompat.getColor(mContext, R.color.league_green));
        }else{
            myHolder.leagueMoney.setTextColor(ContextCompat.getColor(mContext, R.color.red_color));
        }

    }

    @Override
    protected int getViewResource() {
        return R.layout.league_item_settlement;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new LeagueSettlementHolder(view);
    }


    public void setItemOnclickListener(OnItemClickListener l) {
        listener = l;
    }
}

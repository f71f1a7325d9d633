/*
 * Binds LeaguePaymentRecord items from the base adapter's list into league_item_settlement rows
 * through LeagueSettlementHolder. Each row shows the settlement id, the pay time, an amount partly
 * coloured red and the pay status. Row clicks go to the listener set with setItemOnclickListener,
 * if one is set.
 */
package com.fenrivo.zalnevo.league.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.fenrivo.zalnevo.league.entity.LeaguePaymentRecord;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;

import java.util.List;

public class LeagueSettlementAdapter extends ZalneVoRecycleViewBaseAdapter<LeaguePaymentRecord> {

    public final static int PAYMENT = 1;
    public final static int UN_PAYMENT = 2;


    private int type;

    private OnItemClickListener listener;
    /**
     * One span instance is applied to the fresh SpannableString built for each row.
     */
    ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);


    public LeagueSettlementAdapter(Context context, List list, int type) {
        super(context, list);
        this.type = type;
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, final int position) {

        final LeagueSettlementHolder myHolder = (LeagueSettlementHolder) holder;

        myHolder.leagueMoney.setText(mContext.getString(R.string.league_settled_id_text,mList.get(position).getSettlementId()));
        myHolder.leagueTime.setText(mList.get(position).getPayTimeStr());

        SpannableString  ss = new SpannableString(mContext.getString(R.string.league_settled_amount_text,mList.get(position).getPayAmountStr()));
        // Colours from character index 5 to the end of the formatted amount text; the formatted
        // string must be at least five characters long or setSpan throws.
        ss.setSpan(span, 5,ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        myHolder.leagueDesc.setText(ss);
        myHolder.leagueRightArrow.setVisibility(View.GONE);
        myHolder.leagueEquNumber.setText(mList.get(position).getPayStatusStr());
        myHolder.leagueRightArrow.setVisibility(View.VISIBLE);
        // The listener is read at click time, so one set after binding still receives clicks; the
        // position is the one captured when the row was bound.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(myHolder.itemView, position, mList.get(position));
                }
            }
        });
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

/*
 * Holds the five views of one league_item_settlement row, looked up once when the holder is
 * created so that both settlement adapters can bind data without repeated findViewById calls.
 */
package com.fenrivo.zalnevo.league.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivo.zalnevo.searchlist.R;

public class LeagueSettlementHolder extends RecyclerView.ViewHolder {

    /**
     * Fields are public and written directly by the adapters during binding.
     */
    public TextView leagueDesc;
    public TextView leagueMoney;
    public TextView leagueEquNumber;
    public TextView leagueTime;
    public ImageView leagueRightArrow;

    public LeagueSettlementHolder(View itemView) {
        super(itemView);
        leagueDesc = (TextView) itemView.findViewById(R.id.league_desc);
        leagueMoney = (TextView)itemView.findViewById(R.id.league_money) ;
        leagueEquNumber = (TextView)itemView.findViewById(R.id.league_equ_number);
        leagueTime = (TextView) itemView.findViewById(R.id.league_time);
        leagueRightArrow = (ImageView) itemView.findViewById(R.id.league_right_arrow);
    }

}

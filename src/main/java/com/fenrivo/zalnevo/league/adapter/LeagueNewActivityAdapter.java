/*
 * Shows a list of news entries, each row with its title and creation time, using the
 * league_fragment_uninoner_news_item layout. The base adapter inflates the row, builds the holder
 * and calls dataRead for each position.
 */
package com.fenrivo.zalnevo.league.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.zalnevo.league.entity.LeagueUnionerNewsEntity;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;

import java.util.List;

public class LeagueNewActivityAdapter extends ZalneVoRecycleViewBaseAdapter<LeagueUnionerNewsEntity> {

    /**
     * This field hides the base class's mContext and is set to the same context in the
     * constructor.
     */
    public Context mContext;

    public LeagueNewActivityAdapter(Context context, List<LeagueUnionerNewsEntity> list) {
        super(context, list);
        mContext = context;
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        LeagueNewActivityHolder mHolder = (LeagueNewActivityHolder) holder;
        LeagueUnionerNewsEntity newsEntity = mList.get(position);
        // A null entry skips binding, so a recycled row keeps whatever title and time it last
        // showed.
        if (newsEntity != null) {
            mHolder.mTvNewsTitle.setText(newsEntity.getTitle());
            mHolder.mTvNewsTime.setText(newsEntity.getCreateTimeStr());
        }
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new LeagueNewActivityHolder(view);
    }

    @Override
    protected int getViewResource() {
        return R.layout.league_fragment_uninoner_news_item;
    }

    /**
     * The title and time views are looked up once when the row is created and reused on every
     * bind.
     */
    private static class LeagueNewActivityHolder extends RecyclerView.ViewHolder {

        private TextView mTvNewsTitle, mTvNewsTime;

        public LeagueNewActivityHolder(View itemView) {
            super(itemView);

            mTvNewsTitle = (TextView) itemView.findViewById(R.id.tv_uninoner_title);
            mTvNewsTime = (TextView) itemView.findViewById(R.id.tv_uninoner_time);
        }
    }
}

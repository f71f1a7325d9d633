/*
 * Fills each coin-rank row with the rank, user name, sign-in count and coins.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.teibaobeibbs.dao.CoinRankEntity;

import java.util.List;

/**
 * 金币排行的行：名次、用户名、签到次数和金币。
 */
public class RankAdapter extends RowAdapter<CoinRankEntity> {
    public RankAdapter(Context context, List<CoinRankEntity> items) {
        super(context, items, R.layout.item_coin_rank);
    }

    /**
     * The numbers go through String.valueOf because passing one as a number would pick
     * TextView.setText(int), which treats the value as a string resource id.
     */
    @Override
    protected void bind(View row, CoinRankEntity entity, int position) {
        ((TextView) row.findViewById(R.id.tv_rank)).setText(String.valueOf(entity.getRank()));
        ((TextView) row.findViewById(R.id.tv_user_name)).setText(entity.getUserName());
        ((TextView) row.findViewById(R.id.tv_sign_count)).setText(String.valueOf(entity.getSignCount()));
        ((TextView) row.findViewById(R.id.tv_coin)).setText(String.valueOf(entity.getCoin()));
    }
}

package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.teibaobeibbs.dao.CoinRankEntity;

import java.util.List;

/**
 * 金币排行的行：名次、用户名、签到次数和金币。
 */
public class RankAdapter extends BaseAdapter {
    private final Context context;
    private final List<CoinRankEntity> list;

    public RankAdapter(Context context, List<CoinRankEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coin_rank, parent, false);
        }
        CoinRankEntity entity = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_rank)).setText(String.valueOf(entity.getRank()));
        ((TextView) convertView.findViewById(R.id.tv_user_name)).setText(entity.getUserName());
        ((TextView) convertView.findViewById(R.id.tv_sign_count)).setText(String.valueOf(entity.getSignCount()));
        ((TextView) convertView.findViewById(R.id.tv_coin)).setText(String.valueOf(entity.getCoin()));
        return convertView;
    }
}

package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.teibaobeibbs.dao.AllCitiesEntity;

import java.util.List;

/**
 * 全部城市，按首字母分段：每段第一个城市上面写着字母。
 */
public class CityListAdapter extends BaseAdapter {
    private final Context context;
    private final List<AllCitiesEntity> list;

    public CityListAdapter(Context context, List<AllCitiesEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public AllCitiesEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city_letter, parent, false);
        }
        AllCitiesEntity city = list.get(position);
        TextView letter = (TextView) convertView.findViewById(R.id.tv_city_letter);
        boolean first = position == 0 || !list.get(position - 1).getLetter().equals(city.getLetter());
        letter.setVisibility(first ? View.VISIBLE : View.GONE);
        letter.setText(city.getLetter());
        ((TextView) convertView.findViewById(R.id.tv_city_name)).setText(city.getName());
        return convertView;
    }
}

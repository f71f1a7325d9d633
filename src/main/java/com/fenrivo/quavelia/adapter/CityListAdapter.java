/*
 * Shows all cities as one list grouped by initial letter, where a row shows its letter header only
 * when that letter differs from the row above.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.teibaobeibbs.dao.AllCitiesEntity;

import java.util.List;

/**
 * 全部城市，按首字母分段：每段第一个城市上面写着字母。
 */
public class CityListAdapter extends RowAdapter<AllCitiesEntity> {
    public CityListAdapter(Context context, List<AllCitiesEntity> items) {
        super(context, items, R.layout.item_city_letter);
    }

    @Override
    protected void bind(View row, AllCitiesEntity city, int position) {
        TextView letter = (TextView) row.findViewById(R.id.tv_city_letter);
        // A row starts a section at position 0 or when the previous item's letter differs; for
        // letters A, A, B the header shows at positions 0 and 2 only.
        boolean first = position == 0 || !items.get(position - 1).getLetter().equals(city.getLetter());
        // GONE rather than INVISIBLE, so rows inside a section take no header space.
        letter.setVisibility(first ? View.VISIBLE : View.GONE);
        letter.setText(city.getLetter());
        ((TextView) row.findViewById(R.id.tv_city_name)).setText(city.getName());
    }
}

/*
 * Lists nearby map places by name only, reusing the machine-name row layout and reading the public
 * name field of each Baidu PoiInfo.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.fenrivo.quavelia.R;

import java.util.List;

/**
 * 附近地点的行：地名。
 */
public class PoiListAdapter extends RowAdapter<PoiInfo> {
    public PoiListAdapter(Context context, List<PoiInfo> items) {
        super(context, items, R.layout.item_machine_name);
    }

    @Override
    protected void bind(View row, PoiInfo item, int position) {
        ((TextView) row.findViewById(R.id.tv_machine_name)).setText(item.name);
    }
}

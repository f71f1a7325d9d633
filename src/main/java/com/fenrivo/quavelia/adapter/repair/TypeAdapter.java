/*
 * Binds service-type filter values into rows of the item_repair_filter layout and marks each row
 * selected by looking its id up in a map that callers swap in through setSelectedValues; the row
 * whose id is 0 counts as selected only while that map is empty.
 */
package com.fenrivo.quavelia.adapter.repair;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.RowAdapter;
import com.fenrivo.quavelia.model.entity.repair.FilterValueEntity;

import java.util.HashMap;
import java.util.List;

/**
 * 服务类型筛选的列表；选中的值（按 id）在 setSelectedValues 给的那个表里。
 */
public class TypeAdapter extends RowAdapter<FilterValueEntity> {
    /**
     * Starts as an empty map so bind works before setSelectedValues is called; after that call the
     * adapter reads the caller's own map, so later changes to it show on the next bind.
     */
    private HashMap<Integer, FilterValueEntity> selectedValues = new HashMap<Integer, FilterValueEntity>();

    public TypeAdapter(Context context, List<FilterValueEntity> items) {
        super(context, items, R.layout.item_repair_filter);
    }

    public void setSelectedValues(HashMap<Integer, FilterValueEntity> selectedValues) {
        this.selectedValues = selectedValues;
    }

    @Override
    protected void bind(View row, FilterValueEntity value, int position) {
        TextView name = (TextView) row.findViewById(R.id.tv_filter_name);
        name.setText(value.getValue());
        name.setSelected(value.getId() == 0 ? selectedValues.isEmpty() : selectedValues.containsKey(value.getId()));
    }
}

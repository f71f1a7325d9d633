/*
 * Lists a brand's models, one row per model, showing its name in the item_machine_name layout.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.model.entity.MachinesTypeEntity;

import java.util.List;

/**
 * 一个品牌的型号行：型号名。
 */
public class MachinesTypeAdapter extends RowAdapter<MachinesTypeEntity> {
    public MachinesTypeAdapter(Context context, List<MachinesTypeEntity> items) {
        super(context, items, R.layout.item_machine_name);
    }

    /**
     * Only the name is bound here; no other entity field is shown.
     */
    @Override
    protected void bind(View row, MachinesTypeEntity item, int position) {
        ((TextView) row.findViewById(R.id.tv_machine_name)).setText(item.getName());
    }
}

/*
 * Shows a shipment's tracking log, one row per step with its description and its time.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.model.entity.CourierEntity;

import java.util.List;

/**
 * 物流记录的行：经过和时间。
 */
public class CourierAdapter extends RowAdapter<CourierEntity> {
    public CourierAdapter(Context context, List<CourierEntity> items) {
        super(context, items, R.layout.item_courier_log);
    }

    /**
     * The time is set from the entity's own string, with no date formatting done here.
     */
    @Override
    protected void bind(View row, CourierEntity entity, int position) {
        ((TextView) row.findViewById(R.id.tv_courier_context)).setText(entity.getContext());
        ((TextView) row.findViewById(R.id.tv_courier_time)).setText(entity.getTime());
    }
}

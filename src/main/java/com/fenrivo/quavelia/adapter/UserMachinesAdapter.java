/*
 * Lists machine brands by name on the shared machine-name row layout, the same layout the
 * nearby-place list uses.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.teibaobeibbs.dao.UserMachinesEntity;

import java.util.List;

/**
 * 机器品牌的行：品牌名。
 */
public class UserMachinesAdapter extends RowAdapter<UserMachinesEntity> {
    public UserMachinesAdapter(Context context, List<UserMachinesEntity> items) {
        super(context, items, R.layout.item_machine_name);
    }

    @Override
    protected void bind(View row, UserMachinesEntity item, int position) {
        ((TextView) row.findViewById(R.id.tv_machine_name)).setText(item.getName());
    }
}

/*
 * Supplies a wheel with plain strings, each shown as its own text.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;

import java.util.List;

/**
 * 滚轮上的文字列表。
 */
public class MachineAdapter extends WheelTextAdapter<String> {
    public MachineAdapter(Context context, List<String> items) {
        super(context, items);
    }

    @Override
    protected String text(String item) {
        return item.toString();
    }
}

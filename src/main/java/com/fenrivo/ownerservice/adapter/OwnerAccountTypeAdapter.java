/*
 * Tag adapter for a flow layout that passes its list to TagAdapter and returns null from getView
 * instead of building tag views.
 */
package com.fenrivo.ownerservice.adapter;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class OwnerAccountTypeAdapter extends TagAdapter {

    public OwnerAccountTypeAdapter(List datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        return null;
    }
}

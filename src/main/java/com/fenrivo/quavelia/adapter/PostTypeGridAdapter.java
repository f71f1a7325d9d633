package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.teibaobeibbs.dao.PostTypeEntity;

import java.util.List;

/**
 * 帖子类型的格子，正在看的类型（selectedTypeId）选中。
 */
public class PostTypeGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<PostTypeEntity> types;
    private final int selectedTypeId;

    public PostTypeGridAdapter(Context context, List<PostTypeEntity> types, int selectedTypeId) {
        this.context = context;
        this.types = types;
        this.selectedTypeId = selectedTypeId;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_post_type, parent, false);
        }
        PostTypeEntity type = types.get(position);
        ((TextView) convertView).setText(type.getTypeName());
        convertView.setSelected(type.getTypeId() == selectedTypeId);
        return convertView;
    }
}

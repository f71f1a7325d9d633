package com.fenrivo.zalnevo.searchlist.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 单选列表: 子类说明哪一行被选中及每行的名称; 选中行的视图处于 selected 状态, 行名称作为其内容描述
 */
public abstract class BaseItemSingleSelectedAdapter<T> extends ZalneVoRecycleViewBaseAdapter<T> {

    public BaseItemSingleSelectedAdapter(Context context, List<T> list) {
        super(context, list);
    }

    protected abstract boolean isSelected(int position);

    protected abstract String getName(int position);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setSelected(isSelected(position));
        holder.itemView.setContentDescription(getName(position));
    }
}

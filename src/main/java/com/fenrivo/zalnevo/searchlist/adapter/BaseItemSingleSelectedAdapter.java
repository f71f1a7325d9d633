/*
 * Base for single-choice lists: subclasses give each row's name and whether it is chosen. The
 * default row shows the name and a check mark that is visible only on the chosen row. Every bind
 * also sets the row's selected state and content description, whichever layout a subclass uses.
 */
package com.fenrivo.zalnevo.searchlist.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.zalnevo.searchlist.R;

import java.util.List;

/**
 * 单选列表: 子类说明哪一行被选中及每行的名称; 选中行的视图处于 selected 状态, 行名称作为其内容描述。
 * mCurrentSelectedIndex 是选中项的值（各子类按自己的id比较）; 没有自己行布局的子类用默认的一行文字加勾选标记。
 */
public abstract class BaseItemSingleSelectedAdapter<T> extends ZalneVoRecycleViewBaseAdapter<T> {

    /**
     * Not set by the base, so it is 0 until setCurrentSelectedIndex runs; each subclass decides
     * what it compares against.
     */
    protected int mCurrentSelectedIndex;

    public BaseItemSingleSelectedAdapter(Context context, List<T> list) {
        super(context, list);
    }

    protected abstract boolean isSelected(int position);

    protected abstract String getName(int position);

    /**
     * Only stores the value; rows change on their next bind, so callers must notify the adapter to
     * redraw.
     */
    public void setCurrentSelectedIndex(int currentSelectedIndex) {
        mCurrentSelectedIndex = currentSelectedIndex;
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_single_selected;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        // A bare holder is enough because rows look up their views from itemView on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(getName(position));
        // INVISIBLE rather than GONE keeps the mark's space, so names line up on chosen and
        // unchosen rows.
        holder.itemView.findViewById(R.id.iv_checked).setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Runs after the parent's binding, so the selected state and description apply even to
        // subclasses with their own row layout.
        super.onBindViewHolder(holder, position);
        holder.itemView.setSelected(isSelected(position));
        holder.itemView.setContentDescription(getName(position));
    }
}

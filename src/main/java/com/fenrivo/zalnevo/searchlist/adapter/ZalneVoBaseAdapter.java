/*
 * Base adapter for ListView and GridView. getView inflates the subclass's layout only when no
 * recycled row is given. It then builds the holder with getViewHolder and stores that holder as
 * the row's tag. A recycled row gets its holder back from the tag, and dataRead fills the holder
 * on every call.
 */
package com.fenrivo.zalnevo.searchlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView 的基础适配器: 子类给出行布局、ViewHolder 和数据绑定
 */
public abstract class ZalneVoBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mList;

    public ZalneVoBaseAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getViewResource(), parent, false);
            holder = getViewHolder(convertView);
            // The tag keeps the holder so a recycled row skips the view lookups. The cast in the
            // else branch relies on only this method setting tags on these rows.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        dataRead(holder, position);
        return convertView;
    }

    protected abstract int getViewResource();

    protected abstract void dataRead(ViewHolder holder, int position);

    protected abstract ViewHolder getViewHolder(View view);
}

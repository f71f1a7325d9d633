package com.fenrivo.zalnevo.searchlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base adapter for one-layout lists: one row per item of mList, built from getViewResource and
 * getRecycleViewHolder and filled by dataRead. A tap on a row reports its index and item.
 */
public abstract class ZalneVoRecycleViewBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected List<T> mList;
    protected OnItemClickListener<T> mOnItemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }

    public ZalneVoRecycleViewBaseAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    protected abstract int getViewResource();

    protected abstract RecyclerView.ViewHolder getRecycleViewHolder(View view);

    protected abstract void dataRead(RecyclerView.ViewHolder holder, int position);

    /**
     * Rows have no header here, so an adapter position is the index into mList; a subclass that
     * adds a header row overrides this and getRecycleViewHeaderHolder.
     */
    protected int getRealPosition(int position) {
        return position;
    }

    protected RecyclerView.ViewHolder getRecycleViewHeaderHolder(View view) {
        throw new IllegalStateException("getRecycleViewHeaderHolder not overridden");
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getRecycleViewHolder(LayoutInflater.from(mContext).inflate(getViewResource(), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        dataRead(holder, position);
        // Set after dataRead, so the listener given with setOnItemClickListener is the one a row
        // tap reaches even where dataRead wires the row itself.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, mList.get(position));
                }
            }
        });
    }
}

/*
 * Shows the names of work content entries as a plain RecyclerView list. It displays at most the
 * first six entries of the given list.
 */
package com.fenrivo.ownerservice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.entity.greendao.OwnerAutoWorkcontentEntity;
import com.fenrivo.ownerservice.R;

import java.util.List;

/**
 * 工作内容
 */
public class OwnerWorkContentAdapter extends FenrivoRecycleViewBaseAdapter<OwnerAutoWorkcontentEntity> {
    public OwnerWorkContentAdapter(Context context, List<OwnerAutoWorkcontentEntity> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_auto_by_work_content;
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        return 0;
    }


    /**
     * Caps the row count. A null list gives 0, five entries give 5, and ten entries give 6, so
     * only positions 0 to 5 are ever bound.
     */
    @Override
    public int getItemCount() {
        if (mList == null)
            return 0;
        if (mList.size() <= 6)
            return mList.size();
        return 6;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new ContentHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        ContentHolder viewHolder = (ContentHolder) holder;
        // Each row shows only the entity's name; the position is always below the capped count, so
        // the list lookup stays in range.
        OwnerAutoWorkcontentEntity workcontentEntity = mList.get(position);
        viewHolder.tvTextView.setText(workcontentEntity.getName());
    }

    private static class ContentHolder extends RecyclerView.ViewHolder {
        private TextView tvTextView;

        public ContentHolder(View itemView) {
            super(itemView);
            tvTextView = itemView.findViewById(R.id.tv_auto_work_content);
        }
    }


}

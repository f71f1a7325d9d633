/*
 * Shows a list of QAAllListModelEntity rows in the qa_item_model layout and highlights the row
 * whose id equals the id given at construction. The base adapter supplies mList and mContext and
 * calls getViewResource, getRecycleViewHolder and dataRead in turn. The holder caches the single
 * TextView, so dataRead only sets the text, the colour and a trailing icon.
 */
package com.calvofen.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.entity.greendao.QAAllListModelEntity;
import com.calvofen.R;

import java.util.List;

public class QAAllModelAdapter extends FenrivoRecycleViewBaseAdapter<QAAllListModelEntity> {

    /**
     * Id of the selected model, fixed at construction. It must not be null, because dataRead calls
     * equals on it for every row.
     */
    private String modle_id;

    public QAAllModelAdapter(Context context, List<QAAllListModelEntity> list, String modle_id_) {
        super(context, list);
        modle_id = modle_id_;
    }

    @Override
    protected int getViewResource() {
        return R.layout.qa_item_model;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View inflate) {
        return new JQAAllModelAdapterHolder(inflate);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, final int position) {
        QAAllModelAdapter.JQAAllModelAdapterHolder photoHolder = (QAAllModelAdapter.JQAAllModelAdapterHolder) holder;
        final QAAllListModelEntity item = mList.get(position);
        photoHolder.tv_model.setText(item.getName());
        // Both branches set the colour and the drawable. A recycled holder would otherwise keep
        // the highlight of the row it showed before.
        if (modle_id.equals(item.getId())) {
            photoHolder.tv_model.setTextColor(ContextCompat.getColor(mContext, R.color.c_486cdc));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.qa_icon_selected);
            // setCompoundDrawables draws with the drawable's existing bounds, so they are first
            // set to its minimum size; without this the icon would have empty bounds and not
            // appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            photoHolder.tv_model.setCompoundDrawables(null, null, drawable, null);
        } else {
            photoHolder.tv_model.setTextColor(ContextCompat.getColor(mContext, R.color.c_4A4A53));
            photoHolder.tv_model.setCompoundDrawables(null, null, null, null);
        }

    }

    private static class JQAAllModelAdapterHolder extends RecyclerView.ViewHolder {
        private TextView tv_model;

        public JQAAllModelAdapterHolder(View itemView) {
            super(itemView);
            tv_model = itemView.findViewById(R.id.tv_model);
        }
    }


    @Override
    protected int getFooterViewResource() {
        return 0;
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        return 0;
    }
}

/*
 * Lists brand entries in qa_item_model rows, highlights the entry whose id equals the id given at
 * construction, and supplies sticky headers grouped by first letter. The base adapter drives row
 * binding through getViewResource, getRecycleViewHolder and dataRead. The sticky-header side asks
 * getHeaderId for each position, which returns an id derived from the first letter, so rows with
 * the same letter get the same id. It then creates header views with onCreateHeaderViewHolder and
 * fills them with onBindHeaderViewHolder.
 */
package com.calvofen.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.uiview.stickyheader.StickyRecyclerHeadersAdapter;

import com.fenrivo.cehomemodel.entity.greendao.QAAllListModelEntity;
import com.calvofen.R;

import java.util.List;

public class QABrankListAdapter extends FenrivoRecycleViewBaseAdapter<QAAllListModelEntity.BrandListBean> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Selected brand id. The comparison is item id equals brank_id, so a null brank_id leaves
     * every row unselected, while each item id must be non-null.
     */
    private String brank_id;

    public QABrankListAdapter(Context context, List<QAAllListModelEntity.BrandListBean> list, String brank_id_) {
        super(context, list);
        brank_id = brank_id_;
    }

    @Override
    protected int getViewResource() {
        return R.layout.qa_item_model;
    }

    @Override
    public long getHeaderId(int position) {
        // A position equal to mList.size() is mapped to the last item, so a request for the slot
        // just past the data reuses the last letter instead of indexing past the end.
        int location = mList.size() == position ? position - 1 : position;
        // The hash is widened to long before Math.abs, so even Integer.MIN_VALUE yields a positive
        // id. For example "A" hashes to 65 and "B" to 66, so every brand starting with A gets
        // header id 65.
        return Math.abs((long) mList.get(location).getFirstLetter().hashCode());
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.p_head_choice_sticky_header, parent, false);
        return new StickyViewHolder(inflate);
    }

    @Override
    public void onBindHeaderViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final StickyViewHolder stickyViewHolder = (StickyViewHolder) holder;
        // Uses position directly, without the size clamp that getHeaderId applies.
        final QAAllListModelEntity.BrandListBean data = mList.get(position);
        stickyViewHolder.mHeaderTitle.setText(data.getFirstLetter());
    }

    private static class StickyViewHolder extends RecyclerView.ViewHolder {
        TextView mHeaderTitle;

        public StickyViewHolder(View itemView) {
            super(itemView);
            mHeaderTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View inflate) {
        return new JQAAllModelAdapterHolder(inflate);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, final int position) {
        QABrankListAdapter.JQAAllModelAdapterHolder photoHolder = (QABrankListAdapter.JQAAllModelAdapterHolder) holder;
        final QAAllListModelEntity.BrandListBean item = mList.get(position);
        photoHolder.tv_model.setText(item.getName());
        // As in the model list, setCompoundDrawables needs explicit bounds, and the else branch
        // resets the colour and icon for recycled holders.
        if (item.getId().equals(brank_id)) {
            photoHolder.tv_model.setTextColor(ContextCompat.getColor(mContext, R.color.c_486cdc));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.qa_icon_selected);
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
